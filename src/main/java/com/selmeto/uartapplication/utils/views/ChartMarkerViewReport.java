package com.selmeto.uartapplication.utils.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Marker of the report charts. It shows the y value given to the constructor (the selected peak)
 * in the first text view of its layout.
 */
public class ChartMarkerViewReport extends MarkerView {

    private final TextView mTxtValue;

    private final float mYValue;

    /**
     * The value is fixed here, so every highlight shows the same number, whatever entry is
     * selected.
     */
    public ChartMarkerViewReport(Context context, int layoutResource, float yValue) {
        super(context, layoutResource);

        // The code reads no id from this layout, so the value goes to its first text view.
        mTxtValue = findTextView(this);
        mYValue = yValue;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);

        // Null when the layout holds no TextView; the marker then shows its layout unchanged.
        if (mTxtValue != null) {
            mTxtValue.setText(formatValue(mYValue));
        }
    }

    /**
     * Whole numbers show without decimals (the report peaks are whole), others with at most two.
     */
    private static String formatValue(float value) {
        // Example: 12.0 shows 12 and 3.14159 shows 3.14. DecimalFormat uses the default locale, so
        // the separator may be a comma.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * Depth-first in child order, starting with the view itself.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
