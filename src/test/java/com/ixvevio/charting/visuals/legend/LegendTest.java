/*
 * Exercises the legend views inside an activity that Robolectric has built and set up. The first
 * test feeds a heatmap series' info to a legend adapter and idles the main looper before checking
 * the row. It then checks that the row names the series and that clicking its checkbox hides the
 * series. The second test checks the colour map view's minimum, middle and maximum labels, and
 * that setting a colour map gives its colour view a background. The third checks that the pie
 * chart legend modifier builder passes its settings to both the legend and the modifier.
 */
package com.ixvevio.charting.visuals.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.model.dataSeries.UniformHeatmapDataSeries;
import com.ixvevio.charting.modifiers.PieChartLegendModifier;
import com.ixvevio.charting.visuals.IxveVioHeatmapColourMap;
import com.ixvevio.charting.visuals.renderableSeries.ColorMap;
import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.UniformHeatmapSeriesInfo;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;
import com.ixvevio.extensions.builders.PieChartModifierBuilderBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A legend shows a row per item of its adapter: a series row names the series and its checkbox
 * shows and hides it; the pie legend modifier's builder sets up the legend; the heatmap colour map
 * labels its range.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class LegendTest {
    @Test
    public void seriesRowsNameTheSeriesAndTheirCheckboxHidesIt() {
        // A set-up activity gives the views a context from which the library's layouts and ids can
        // be inflated and found.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final UniformHeatmapDataSeries<Double, Double, Double> data = new UniformHeatmapDataSeries<>(Double.class, Double.class, Double.class, 2, 2);
        data.setSeriesName("Temperature");
        final FastUniformHeatmapRenderableSeries heatmap = new FastUniformHeatmapRenderableSeries();
        heatmap.setDataSeries(data);
        // update reads the series into the info, which is how the row below gets the name set on
        // the data series.
        final SeriesInfo info = new UniformHeatmapSeriesInfo(heatmap);
        info.update();

        final IxveVioLegend legend = new IxveVioLegend(activity);
        final LegendItemsAdapter<SeriesInfo> adapter = new LegendItemsAdapter<SeriesInfo>(new DefaultLegendItemsFactory()) {};
        legend.setAdapter(adapter);
        adapter.getDataSet().add(info);
        // Idling runs the work queued on the main looper, so the row exists before the child count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, legend.getChildCount());
        final View row = legend.getChildAt(0);
        assertEquals("Temperature", ((TextView) row.findViewById(R.id.name)).getText().toString());
        final CheckBox checkBox = row.findViewById(R.id.isVisible);
        // The box starts checked because the series is visible.
        assertTrue(checkBox.isChecked());
        checkBox.performClick();
        // The click changes the series itself, not just the checkbox state.
        assertFalse(heatmap.getIsVisible());
    }

    @Test
    public void theHeatmapColourMapLabelsItsRange() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final IxveVioHeatmapColourMap colourMap = new IxveVioHeatmapColourMap(activity);
        colourMap.setMinimum(0);
        colourMap.setMaximum(10);

        assertEquals("0.00", ((TextView) colourMap.findViewById(R.id.minimumTextView)).getText().toString());
        // The middle label is the midpoint of 0 and 10, and all three labels show two decimals.
        assertEquals("5.00", ((TextView) colourMap.findViewById(R.id.middleTextView)).getText().toString());
        assertEquals("10.00", ((TextView) colourMap.findViewById(R.id.maximumTextView)).getText().toString());

        colourMap.setColorMap(new ColorMap(new int[]{Color.BLUE, Color.RED}, new float[]{0f, 1f}));
        // Only the presence of a background is checked, not its colours.
        assertTrue(colourMap.findViewById(R.id.colorMapView).getBackground() != null);
    }

    @Test
    public void theLegendModifierBuilderSetsUpTheLegend() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final IxveVioLegend legend = new IxveVioLegend(activity);

        final PieChartLegendModifier modifier = new PieChartModifierBuilderBase.PieChartLegendModifierBuilder(activity, legend)
                .withShowCheckBoxes(false)
                .withOrientation(LinearLayout.HORIZONTAL)
                .withIsEnabled(false)
                .build();

        // The builder applies its settings to the legend it was given, not to a new one.
        assertFalse(legend.getShowCheckboxes());
        assertEquals(LinearLayout.HORIZONTAL, legend.getLegendOrientation());
        // withIsEnabled(false) reaches the modifier, so the built modifier starts disabled.
        assertFalse(modifier.getIsEnabled());
    }
}
