package com.ixvevio.charting.modifiers;

import static com.ixvevio.charting.TestChart.max;
import static com.ixvevio.charting.TestChart.min;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.TestChart;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Dragging the chart pans both axes by the dragged distance in their units; the content follows
 * the finger.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class ZoomPanModifierTest {
    @Test
    public void dragPansBothAxes() {
        final TestChart chart = new TestChart(new ZoomPanModifier());
        // X shows 0..10 across the width and Y shows 0..100 across the height.
        final double xPerPixel = 10d / chart.xAxis.getLayoutWidth();
        final double yPerPixel = 100d / chart.yAxis.getLayoutHeight();

        // Finger to the left and down.
        chart.drag(200, 100, 120, 140);

        // The finger moved 80 pixels left, so both X ends rise by 80 pixels' worth and the width
        // of 10 is kept.
        assertEquals(80 * xPerPixel, min(chart.xAxis.getVisibleRange()), 1e-6);
        assertEquals(10 + 80 * xPerPixel, max(chart.xAxis.getVisibleRange()), 1e-6);
        // Y grows upwards: pulling the chart down brings lower values into view.
        assertEquals(-40 * yPerPixel, min(chart.yAxis.getVisibleRange()), 1e-6);
        // Both Y ends fall by 40 pixels' worth, so the span stays 100.
        assertEquals(100 - 40 * yPerPixel, max(chart.yAxis.getVisibleRange()), 1e-6);
    }
}
