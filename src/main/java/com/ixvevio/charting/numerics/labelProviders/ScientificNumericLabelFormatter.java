/*
 * Formats numbers with the plain pattern formatter and then, when the text contains an 'e' or 'E',
 * superscripts the part after it. In normalized mode the letter is replaced by "x10"; otherwise
 * the letter is kept.
 */
package com.ixvevio.charting.numerics.labelProviders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting.visuals.axes.IAxisCore;

public class ScientificNumericLabelFormatter<T extends IAxisCore> extends SimpleNumericLabelFormatter<T> {
    private final boolean normalized;

    public ScientificNumericLabelFormatter(boolean normalized) {
        this.normalized = normalized;
    }

    @Override
    public CharSequence formatLabel(double value) {
        return applySuperscript(super.formatLabel(value), normalized);
    }

    private static CharSequence applySuperscript(CharSequence s, boolean normalized) {
        // "1.5E3" becomes "1.5x10" with "3" superscripted when normalized, and "1.5E" with "3"
        // superscripted when not. Text with no exponent letter is returned unchanged.
        int posE = indexOfExponent(s);
        if (posE == -1) {
            return s;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        CharSequence mantissa = s.subSequence(0, posE);
        CharSequence exponent = s.subSequence(posE + 1, s.length());
        CharSequence e;
        if (normalized) {
            e = "x10";
        } else {
            e = String.valueOf(s.charAt(posE));
        }
        ssb.append(mantissa).append(e).append(exponent);
        int start = mantissa.length() + e.length();
        int end = start + exponent.length();
        ssb.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Returns the position of the first 'e' or 'E', scanning from the left.
     */
    private static int indexOfExponent(CharSequence charSequence) {
        int i = 0;
        int count = charSequence.length();
        for (; i < count; i++) {
            char c = charSequence.charAt(i);
            if (c == 'e' || c == 'E')
                return i;
        }
        return -1;
    }

    @Override
    public CharSequence formatCursorLabel(double value) {
        return applySuperscript(super.formatCursorLabel(value), normalized);
    }
}
