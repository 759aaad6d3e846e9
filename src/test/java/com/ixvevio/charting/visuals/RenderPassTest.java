/*
 * Sets visible ranges away from the heatmap's 0..10 by 0..100 data, draws one frame, and checks
 * which axis the frame resets to the data.
 */
package com.ixvevio.charting.visuals;

import static com.ixvevio.charting.TestChart.max;
import static com.ixvevio.charting.TestChart.min;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.TestChart;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Each frame the viewport manager ranges the axes: an Always axis follows its data, a Once axis
 * keeps a range it was given.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class RenderPassTest {
    @Test
    public void alwaysAxesFollowTheDataAndOnceAxesKeepTheirRange() {
        final TestChart chart = new TestChart();
        // Only the X axis is set to Always; the Y axis keeps whatever auto-range mode TestChart
        // gives it.
        chart.xAxis.setAutoRange(AutoRange.Always);
        chart.addHeatmap();
        chart.xAxis.setVisibleRange(new DoubleRange(3d, 4d));
        chart.yAxis.setVisibleRange(new DoubleRange(20d, 30d));

        chart.draw();

        // The draw replaced X's 3..4 with the data's 0..10, while Y still shows the 20..30 set
        // before it.
        assertEquals(0, min(chart.xAxis.getVisibleRange()), 1e-9);
        assertEquals(10, max(chart.xAxis.getVisibleRange()), 1e-9);
        assertEquals(20, min(chart.yAxis.getVisibleRange()), 1e-9);
        assertEquals(30, max(chart.yAxis.getVisibleRange()), 1e-9);
    }
}
