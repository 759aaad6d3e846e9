/*
 * Lays out a heatmap surface with pan and rollover modifiers and a pie chart side by side in one
 * LinearLayout, then checks three things. zoomExtents fits the X and Y axes to the heatmap's
 * cells. A leftward drag moves the visible X range by the dragged pixels. The pie chart's modifier
 * and series are attached and its modifier surface is laid out to the pie chart's width. Touch
 * events are built and dispatched by hand with explicit timestamps, and the main looper is idled
 * once first so both surfaces have a layout before zooming and touching.
 */
package com.ixvevio.charting.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvevio.charting.model.dataSeries.UniformHeatmapDataSeries;
import com.ixvevio.charting.modifiers.PieSegmentSelectionModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.modifiers.ZoomPanModifier;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.SciPieChartSurface;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The README's chart example, as written there, then a drag on the chart.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class ReadmeExampleTest {
    @Test
    public void theExampleBuildsAChartThatPansAndAPieChart() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);

        // --- README example ---
        IxveVioSurface surface = new IxveVioSurface(activity);
        NumericAxis xAxis = new NumericAxis(activity);
        NumericAxis yAxis = new NumericAxis(activity);
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);

        surface.getChartModifiers().add(new ZoomPanModifier());
        surface.getChartModifiers().add(new RolloverModifier());
        // The fixed 400 x 300 size matters later: the X axis layout width it produces is the
        // divisor in the pan assertion.
        layout.addView(surface, new LinearLayout.LayoutParams(400, 300));

        // Three columns by two rows, so six Z values; no start or step is set, and the asserts
        // below expect cells from 0 in steps of 1.
        UniformHeatmapDataSeries<Double, Double, Double> data =
                new UniformHeatmapDataSeries<>(Double.class, Double.class, Double.class, 3, 2);
        data.updateZValues(new Double[]{0d, 1d, 2d, 3d, 4d, 5d});
        FastUniformHeatmapRenderableSeries heatmap = new FastUniformHeatmapRenderableSeries();
        // Set to the largest of the six Z values.
        heatmap.setMaximum(5);
        heatmap.setDataSeries(data);
        surface.getRenderableSeries().add(heatmap);

        SciPieChartSurface pieChart = new SciPieChartSurface(activity);
        PieRenderableSeries pie = new PieRenderableSeries();
        PieSegment segment = new PieSegment();
        segment.setValue(75);
        segment.setTitle("Clean");
        pie.getSegmentsCollection().add(segment);
        pieChart.getRenderableSeries().add(pie);
        pieChart.getChartModifiers().add(new PieSegmentSelectionModifier());
        layout.addView(pieChart, new LinearLayout.LayoutParams(300, 300));
        // --- end of the example ---

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Runs only after the looper idle above, so the axes have sizes to fit the data into.
        surface.zoomExtents();
        // the heatmap's cells: X 0..3, Y 0..2
        assertEquals(0, xAxis.getVisibleRange().getMinAsDouble(), 1e-9);
        // Only the Y maximum is checked here.
        assertEquals(3, xAxis.getVisibleRange().getMaxAsDouble(), 1e-9);
        assertEquals(2, yAxis.getVisibleRange().getMaxAsDouble(), 1e-9);

        // t is the down time of the whole gesture; each event's own time is offset from it so the
        // moves arrive in order.
        final long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        // Moves at x = 180, 160, 140, 120 with event times t+20 through t+80, then the UP at
        // t+100, so the finger travels 80 pixels left along y = 100.
        for (int x = 180; x >= 120; x -= 20) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 200 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        // 80 pixels are worth 80 * 3 / width X units; for example an axis 300 pixels wide would
        // put the new minimum at 0.8.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 100, 0));
        // dragged 80 pixels to the left: later X values come into view
        assertEquals(80 * 3d / xAxis.getLayoutWidth(), xAxis.getVisibleRange().getMinAsDouble(), 1e-6);
        // Nothing attaches these explicitly; the asserts expect adding them to a surface in a
        // laid-out view to do it.
        assertTrue(pieChart.getChartModifiers().get(0).isAttached());
        assertTrue(pie.isAttached());
        // The modifier surface is expected to take the pie chart's 300-pixel layout width.
        assertEquals(300, ((ViewGroup) pieChart.getModifierSurface()).getWidth());
    }
}
