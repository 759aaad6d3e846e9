/*
 * Drives a TestChart holding a heatmap through taps and a long press, then reads back the axes'
 * visible ranges and the series' selection state, with a new chart and modifier built in each
 * test.
 */
package com.ixvevio.charting.modifiers;

import static com.ixvevio.charting.TestChart.max;
import static com.ixvevio.charting.TestChart.min;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.TestChart;
import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Taps: a double tap zooms to the data, a tap on a series selects it and a long press deselects.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class TapModifiersTest {
    @Test
    public void doubleTapZoomsToTheDataExtents() {
        final ZoomExtentsModifier zoomExtents = new ZoomExtentsModifier();
        // With animation off, the zoomed ranges are expected in place as soon as the second tap
        // has been handled.
        zoomExtents.setIsAnimated(false);
        final TestChart chart = new TestChart(zoomExtents);
        chart.addHeatmap();
        // Both ranges are set inside the data, so the double tap has to widen them to the full
        // 0..10 by 0..100 extents asserted below.
        chart.xAxis.setVisibleRange(new DoubleRange(3d, 4d));
        chart.yAxis.setVisibleRange(new DoubleRange(20d, 30d));

        chart.tap(100, 100);
        // Two taps at one point, 100 ms apart, make up the double tap.
        chart.wait(100);
        chart.tap(100, 100);

        assertEquals(0, min(chart.xAxis.getVisibleRange()), 1e-9);
        assertEquals(10, max(chart.xAxis.getVisibleRange()), 1e-9);
        assertEquals(0, min(chart.yAxis.getVisibleRange()), 1e-9);
        assertEquals(100, max(chart.yAxis.getVisibleRange()), 1e-9);
    }

    @Test
    public void tapSelectsTheSeriesUnderTheFinger() {
        final TestChart chart = new TestChart(new SeriesSelectionModifier());
        final FastUniformHeatmapRenderableSeries heatmap = chart.addHeatmap();

        // One tap selects the heatmap; the series flag and the surface's selected list are both
        // checked, so the two must agree.
        chart.tap(100, 100);
        chart.wait(400);
        assertTrue(heatmap.getIsSelected());
        assertTrue(chart.surface.getSelectedRenderableSeries().contains(heatmap));

        // Down, a one-second hold, then up at the same point make a long press, which clears the
        // selection in both places.
        chart.touch(android.view.MotionEvent.ACTION_DOWN, 100, 100);
        chart.wait(1000);
        chart.touch(android.view.MotionEvent.ACTION_UP, 100, 100);
        assertFalse(heatmap.getIsSelected());
        assertTrue(chart.surface.getSelectedRenderableSeries().isEmpty());
    }
}
