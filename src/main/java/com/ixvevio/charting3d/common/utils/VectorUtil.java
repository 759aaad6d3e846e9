package com.ixvevio.charting3d.common.utils;

import com.ixvevio.charting3d.interop.Vectorf;
import com.ixvevio.charting3d.interop.Vectorwstr;
import com.ixvevio.core.model.FloatValues;

import java.util.List;

/**
 * Copies Java lists into the engine's vectors.
 */
public final class VectorUtil {
    private VectorUtil() {
    }

    public static void copy(FloatValues values, Vectorf vector) {
        // Cleared first, so the vector holds only these values; only the first size() items of the
        // array are read.
        vector.clear();
        final float[] items = values.getItemsArray();
        for (int i = 0, size = values.size(); i < size; i++) {
            vector.add(items[i]);
        }
    }

    /**
     * A label "mantissa^exponent" (scientific notation) is split into the two vectors; other
     * labels get an empty exponent.
     */
    public static void copyTickLabels(List<CharSequence> labels, Vectorwstr tickLabels, Vectorwstr expTickLabels) {
        tickLabels.clear();
        expTickLabels.clear();
        for (CharSequence label : labels) {
            final String text = label != null ? label.toString() : "";
            // Split at the first caret: "1.5^3" gives "1.5" and "3". A null label gives two empty
            // strings, and both vectors stay index-aligned.
            final int caret = text.indexOf('^');
            tickLabels.add(caret < 0 ? text : text.substring(0, caret));
            expTickLabels.add(caret < 0 ? "" : text.substring(caret + 1));
        }
    }
}
