/*
 * Carries the state of a pending PDF export across a map snapshot. It holds the page, document,
 * chart, views and text supplied when it was created. When the map delivers its bitmap, it hands
 * all of them plus the bitmap to reportFragment.renderAndWritePdf.
 */
package com.selmeto.uartapplication.fragments;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.maps.GoogleMap;

public final class ReportFragmentSnapshotCallback implements GoogleMap.SnapshotReadyCallback {
    /**
     * The fields are final and set once, so the render step uses exactly the objects supplied at
     * construction, even though it runs later, when the snapshot arrives.
     */
    private final ReportFragment reportFragment;
    private final PdfDocument.Page page;
    private final PdfDocument document;
    private final LineChart lineChart;
    private final TextView textView;
    private final LinearLayout linearLayout;
    private final TextView textView2;
    private final LinearLayout linearLayout2;
    private final String text;

    public ReportFragmentSnapshotCallback(
            ReportFragment reportFragment,
            PdfDocument.Page page,
            PdfDocument document,
            LineChart lineChart,
            TextView textView,
            LinearLayout linearLayout,
            TextView textView2,
            LinearLayout linearLayout2,
            String text
    ) {
        this.reportFragment = reportFragment;
        this.page = page;
        this.document = document;
        this.lineChart = lineChart;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.textView2 = textView2;
        this.linearLayout2 = linearLayout2;
        this.text = text;
    }

    public final void onSnapshotReady(Bitmap bitmap) {
        // The arguments keep the constructor's order, with the snapshot bitmap appended last.
        this.reportFragment.renderAndWritePdf(this.page, this.document, this.lineChart, this.textView, this.linearLayout, this.textView2, this.linearLayout2, this.text, bitmap);
    }
}
