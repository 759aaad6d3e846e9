// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns axis and data values into text.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    /** The value with at most two decimals. */
    public String getFormattedValue(float value) {
        // The library's version returns String.valueOf(value) instead.
        return mFormat.format(value);
    }
}
