/*
 * Updates the marker of a report line chart whenever a point is selected. Each selection installs
 * a new ChartMarkerViewReport built from the fragment's activity, the report marker layout and the
 * selected entry's y value.
 */
package com.selmeto.uartapplication.fragments;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.views.ChartMarkerViewReport;

class ReportFragmentMarkerListener2 implements OnChartValueSelectedListener {
    final ReportFragment reportFragment;
    final LineChart lineChart;

    ReportFragmentMarkerListener2(
            ReportFragment reportFragment,
            LineChart lineChart
    ) {
        this.reportFragment = reportFragment;
        this.lineChart = lineChart;
    }

    public void onValueSelected(Entry e, Highlight h) {
        // The y value goes into the marker's constructor, so each selection needs its own marker;
        // selecting a point at y = 40 installs a marker built with 40.
        lineChart.setMarkerView(new ChartMarkerViewReport(reportFragment.getActivity(), R.layout.chart_marker_view_report, e.getY()));
    }

    /**
     * Clearing the selection leaves the last marker in place.
     */
    public void onNothingSelected() {
    }
}
