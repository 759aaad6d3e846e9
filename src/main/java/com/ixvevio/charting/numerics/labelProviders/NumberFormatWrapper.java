package com.ixvevio.charting.numerics.labelProviders;

import java.text.DecimalFormat;

/**
 * A DecimalFormat whose pattern may also ask for a sign on positive exponents, as in "0.##E+0",
 * which DecimalFormat itself does not accept.
 */
class NumberFormatWrapper {
    private final DecimalFormat format = new DecimalFormat();
    private String pattern;
    private boolean positiveExponentSign;

    NumberFormatWrapper() {
    }

    NumberFormatWrapper(String pattern) {
        setPattern(pattern);
    }

    final void setPattern(String pattern) {
        // An unchanged pattern is not parsed again. A null pattern throws here.
        if (pattern.equals(this.pattern)) return;

        this.pattern = pattern;
        // DecimalFormat does not accept "E+", so the plus is removed here and added back in
        // format.
        positiveExponentSign = pattern.contains("E+");
        format.applyPattern(positiveExponentSign ? pattern.replace("E+", "E") : pattern);
    }

    final String format(double value) {
        final String text = format.format(value);
        final int exponentIndex = text.indexOf('E');
        // A negative exponent already carries its minus sign, so only other exponents get the
        // plus. Example: 1.5E3 becomes 1.5E+3.
        if (positiveExponentSign && exponentIndex != -1 && text.charAt(exponentIndex + 1) != '-') {
            return text.substring(0, exponentIndex + 1) + '+' + text.substring(exponentIndex + 1);
        }
        return text;
    }
}
