/*
 * Formats logarithmic-axis values as a mantissa, an "x", the base, and a superscript exponent.
 * update reads the base and splits the tick and cursor format strings into mantissa and exponent
 * patterns. formatLabel uses the tick pair of patterns and formatCursorLabel uses the cursor pair.
 * A base equal to Math.E is written as "E"; any other base is written with the "0" pattern.
 */
package com.ixvevio.charting.numerics.labelProviders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.core.utility.DoubleUtil;

public class LogBaseNumericLabelFormatter implements ILabelFormatter<ILogarithmicNumericAxis> {
    /**
     * Searched in this order: 'e' first, then 'E'. A pattern containing both is split at the 'e'
     * even when an 'E' comes earlier.
     */
    private static char[] EXPONENT_CHARS = new char[]{'e', 'E'};

    private final NumberFormatWrapper zeroFormat = new NumberFormatWrapper("0");
    private final NumberFormatWrapper exponentFormat = new NumberFormatWrapper();
    private final NumberFormatWrapper mantissaFormat = new NumberFormatWrapper();
    private final NumberFormatWrapper cursorExponentFormat = new NumberFormatWrapper();
    private final NumberFormatWrapper cursorMantissaFormat = new NumberFormatWrapper();
    private String logBaseText;
    private double logBase;

    private static int indexOfExponentChar(String textFormat) {
        for (int i = 0; i < EXPONENT_CHARS.length; i++) {
            final int exponentCharIndex = textFormat.indexOf(EXPONENT_CHARS[i]);
            if (exponentCharIndex != -1) {
                return exponentCharIndex;
            }
        }

        return -1;
    }

    @Override
    public void update(ILogarithmicNumericAxis axis) {
        logBase = axis.getLogarithmicBase();
        // Exact comparison, so only a base equal to Math.E is shown as "E".
        logBaseText = Double.compare(logBase, Math.E) == 0 ? "E" : zeroFormat.format(logBase);

        applyFormatPattern(axis.getTextFormatting(), mantissaFormat, exponentFormat);
        applyFormatPattern(axis.getCursorTextFormatting(), cursorMantissaFormat, cursorExponentFormat);
    }

    private static void applyFormatPattern(String textFormat, NumberFormatWrapper mantissaFormat, NumberFormatWrapper exponentFormat) {
        final int exponentCharIndex = indexOfExponentChar(textFormat);
        if (exponentCharIndex != -1) {
            // The pattern is split around the exponent letter and the letter itself is dropped:
            // "0.00E+0" gives mantissa "0.00" and exponent "+0".
            final String mantissaFormatPattern = textFormat.substring(0, exponentCharIndex);
            final String exponentFormatPattern = textFormat.substring(exponentCharIndex + 1);

            mantissaFormat.setPattern(mantissaFormatPattern);
            // A leading plus turns into a positive and negative pattern pair, so "+0" becomes
            // "+0;-0". Positive exponents then show a plus sign and negative ones a minus.
            if (exponentFormatPattern.startsWith("+")) {
                exponentFormat.setPattern(String.format("%s;%s", exponentFormatPattern, exponentFormatPattern.replace('+', '-')));
            } else {
                exponentFormat.setPattern(exponentFormatPattern);
            }
        } else {
            // With no exponent letter, the whole string is the mantissa pattern and the exponent
            // pattern is set empty.
            mantissaFormat.setPattern(textFormat);
            exponentFormat.setPattern("");
        }
    }

    @Override
    public CharSequence formatLabel(double dataValue) {
        return formatPower(dataValue, mantissaFormat, exponentFormat, logBase, logBaseText);
    }

    @Override
    public CharSequence formatCursorLabel(double value) {
        return formatPower(value, cursorMantissaFormat, cursorExponentFormat, logBase, logBaseText);
    }

    private static CharSequence formatPower(double value, NumberFormatWrapper mantissaFormat, NumberFormatWrapper exponentFormat, double logBase, String logBaseText) {
        // The exponent is the log of the absolute value rounded down, so the mantissa's magnitude
        // lies from 1 up to the base before formatting. A log within rounding error of a whole
        // number is taken as that number: value 1000 in base 10 gives exponent 3 and mantissa 1,
        // and 500 gives exponent 2 and mantissa 5. A value of zero gives an infinite exponent.
        final double log = DoubleUtil.log(Math.abs(value), logBase);
        // The "x" is added as literal text. For value 500 in base 10, with patterns "0.0" and "0",
        // this gives "5.0x" then "10" then "2", shown as 5.0x10².
        final double exponent = DoubleUtil.isZero(log - Math.rint(log)) ? Math.rint(log) : Math.floor(log);
        final double base = Math.pow(logBase, exponent);
        String f1 = mantissaFormat.format(value / base) + "x";
        String f2 = exponentFormat.format(exponent);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(f1).append(logBaseText).append(f2);
        // The span starts after the mantissa text and the base text, so only the exponent digits
        // are superscripted.
        int start = f1.length() + logBaseText.length();
        int end = start + f2.length();
        ssb.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
