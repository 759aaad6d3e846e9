/*
 * Robolectric test that the report's chart value-selected listener installs a report marker on a
 * line chart, and that the marker shows the selected entry's y value. A chart subclass records
 * each marker passed to setMarkerView. Highlighting an entry and rendering a bitmap make the chart
 * draw. A recursive walk then returns the first text found inside the marker view.
 */
package com.selmeto.uartapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.utils.views.ChartMarkerViewReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentMarkerListenerTest {

    @Test
    public void selectingAValueMarksItWithItsYValue() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReportFragment report = null;
        // The last ReportFragment in the activity's fragment list is used; if there is none,
        // report stays null and the listener is given null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFragment) report = (ReportFragment) f;
        }
        IMarker[] marker = new IMarker[1];
        // The override captures whatever marker the listener installs and still hands it to the
        // chart, so the chart draws it as usual.
        LineChart chart = new LineChart(activity) {
            @Override
            public void setMarkerView(IMarker m) {
                marker[0] = m;
                super.setMarkerView(m);
            }
        };
        chart.setData(new LineData(Arrays.asList(new LineDataSet(Arrays.asList(new Entry(0, 12), new Entry(1, 42.5f)), "AQI"))));
        chart.setOnChartValueSelectedListener(new ReportFragmentMarkerListener2(report, chart));
        // Layout gives the chart a 400 by 300 area, so the highlight and the draw below have room
        // to place the marker.
        chart.layout(0, 0, 400, 300);

        // This highlights x = 1 in data set 0, the entry whose y is 42.5.
        chart.highlightValue(1, 0);
        // Rendering to a bitmap runs the chart's draw pass, which is where a highlighted value's
        // marker is drawn.
        chart.getChartBitmap();

        assertTrue(marker[0] instanceof ChartMarkerViewReport);
        assertEquals("42.5", firstText((View) marker[0]));
    }

    /**
     * Depth-first search in child order that returns the text of the first TextView found, even
     * when that text is empty. Returns null only when the tree holds no TextView.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
