// Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.mikephil.charting.formatter): the label at the value's (rounded) index.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values == null ? new String[0] : values.toArray(new String[0]);
    }

    /** Empty text for an index outside the labels. */
    @Override
    public String getFormattedValue(float value) {
        // Non-whole values still get a label here; the library returns empty text for them.
        int index = Math.round(value);
        return index >= 0 && index < mValues.length && mValues[index] != null ? mValues[index] : "";
    }
}
