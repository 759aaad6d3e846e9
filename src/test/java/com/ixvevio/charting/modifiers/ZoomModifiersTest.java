package com.ixvevio.charting.modifiers;

import static com.ixvevio.charting.TestChart.max;
import static com.ixvevio.charting.TestChart.min;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.TestChart;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The zooming modifiers change the axes' visible ranges by what the finger does on a laid-out
 * chart: a rubber band, a pinch, a drag on an axis, a double tap.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class ZoomModifiersTest {
    @Test
    public void rubberBandZoomsToTheDrawnRectangle() {
        final RubberBandXyZoomModifier rubberBand = new RubberBandXyZoomModifier();
        rubberBand.setIsAnimated(false);
        final TestChart chart = new TestChart(rubberBand);
        // X shows 0..10 and Y shows 0..100 over the layout size, as for the other modifiers.
        final double xPerPixel = 10d / chart.xAxis.getLayoutWidth();
        final int height = chart.yAxis.getLayoutHeight();

        chart.drag(100, 50, 200, 150);

        // The far edge of the band is taken one pixel in.
        final IRange x = chart.xAxis.getVisibleRange();
        assertEquals(100 * xPerPixel, min(x), 1e-6);
        assertEquals(199 * xPerPixel, max(x), 1e-6);
        final IRange y = chart.yAxis.getVisibleRange();
        assertEquals(100d * (height - 150) / height, min(y), 1e-6);
        // The top of the band is at pixel 50, but Y's upper value comes from pixel 49.
        assertEquals(100d * (height - 49) / height, max(y), 1e-6);
    }

    @Test
    public void pinchZoomsInAroundTheFingers() {
        final PinchZoomModifier pinch = new PinchZoomModifier();
        // Only X zooms, so Y keeps its 0..100 range, as asserted at the end.
        pinch.setDirection(Direction2D.XDirection);
        final TestChart chart = new TestChart(pinch);
        final double centre = 200 * 10d / chart.xAxis.getLayoutWidth();

        chart.pinch(200, 150, 200, 360);

        final IRange x = chart.xAxis.getVisibleRange();
        // The message shows the range if this fails. A width under 8 of the original 10 means it
        // zoomed in.
        assertTrue(min(x) + ".." + max(x), max(x) - min(x) < 8);
        // The value under the fingers' midpoint stays there.
        assertEquals(centre, min(x) + (max(x) - min(x)) * 200 / chart.xAxis.getLayoutWidth(), 1e-6);
        assertEquals(0, min(chart.yAxis.getVisibleRange()), 0);
        assertEquals(100, max(chart.yAxis.getVisibleRange()), 0);
    }

    @Test
    public void draggingAnAxisScalesItFromTheOtherEnd() {
        final XAxisDragModifier xDrag = new XAxisDragModifier();
        // With no clipping, the X maximum may move past 10, as asserted below.
        xDrag.setClipModeX(ClipMode.None);
        final YAxisDragModifier yDrag = new YAxisDragModifier();
        final TestChart chart = new TestChart(xDrag, yDrag);
        // Drags along this line start on the X axis, not in the series area.
        final float axisY = chart.xAxis.getLayoutRect().centerY();

        // Right half of the X axis pulled left: the maximum moves, the minimum stays.
        chart.drag(300, axisY, 250, axisY);
        final IRange x = chart.xAxis.getVisibleRange();
        assertEquals(0, min(x), 0);
        assertTrue(max(x) > 10);

        // The series area is no axis: nothing moves.
        chart.drag(100, 100, 50, 100);
        // This is the same range as after the axis drag, compared by equals.
        assertEquals(x, chart.xAxis.getVisibleRange());
        assertEquals(0, min(chart.yAxis.getVisibleRange()), 0);
        assertEquals(100, max(chart.yAxis.getVisibleRange()), 0);

        // Upper half of the Y axis pulled down: the maximum moves, the minimum stays.
        final float axisX = chart.yAxis.getLayoutRect().centerX();
        chart.drag(axisX, 40, axisX, 90);
        assertEquals(0, min(chart.yAxis.getVisibleRange()), 0);
        // Dragging the upper half downwards pulls the maximum down while the minimum stays at 0.
        assertTrue(max(chart.yAxis.getVisibleRange()) < 90);
    }
}
