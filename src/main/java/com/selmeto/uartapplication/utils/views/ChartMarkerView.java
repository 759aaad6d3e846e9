/*
 * Chart marker popup whose text is fixed when it is built: a time label, a parameter name and a y
 * value. The chart library calls refreshContent on each redraw, but the highlighted entry's own
 * values are never read, so one marker shows the same text wherever it appears.
 */
package com.selmeto.uartapplication.utils.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.selmeto.uartapplication.R;

public class ChartMarkerView extends MarkerView {

    private TextView mTxtValues;

    private float mYVal;

    private String mParamName;

    private String mTimeLabel;

    public ChartMarkerView(Context context, int layoutResource, String timeLabel, float yVal, String paramName) {
        super(context, layoutResource);

        // The layout passed in must contain txt_values, otherwise this is null and refreshContent
        // fails when it sets the text.
        mTxtValues = (TextView)findViewById(R.id.txt_values);

        mYVal = yVal;
        mParamName = paramName;
        mTimeLabel = timeLabel;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);

        // Uses the stored mYVal, not e's value, so the output is, for example, "Time: 12:00, co2:
        // 415.0" for every highlight.
        mTxtValues.setText("Time: " + mTimeLabel + ", " + mParamName + ": " + mYVal);
    }
}
