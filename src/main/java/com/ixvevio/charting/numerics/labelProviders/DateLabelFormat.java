package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date format whose pattern can be changed; the pattern is applied only when it differs.
 */
class DateLabelFormat {
    private final SimpleDateFormat format;

    DateLabelFormat(SimpleDateFormat format) {
        this.format = format;
    }

    final void setFormat(String pattern) {
        // An unchanged pattern is not applied again, because applyPattern parses it each time. A
        // null pattern throws here.
        if (!pattern.equals(format.toPattern())) {
            format.applyPattern(pattern);
        }
    }

    final String format(Date date) {
        return format.format(date);
    }
}
