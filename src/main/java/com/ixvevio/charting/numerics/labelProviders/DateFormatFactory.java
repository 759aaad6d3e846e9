/*
 * Builds date formatters that share one locale and time zone, each wrapped in a DateFormatWrapper;
 * createFormats maps an array of patterns through createFormat, which builds each one through
 * createDateFormat.
 */
package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

final class DateFormatFactory {

    /**
     * The result keeps input order and holds one new formatter per pattern, so index i formats
     * with patterns[i]; an empty array yields an empty result.
     */
    static DateFormatWrapper[] createFormats(String[] patterns, Locale locale, TimeZone timeZone) {
        final DateFormatWrapper[] formats = new DateFormatWrapper[patterns.length];
        for (int i = 0; i < patterns.length; i++) {
            formats[i] = createFormat(patterns[i], locale, timeZone);
        }
        return formats;
    }

    static DateFormatWrapper createFormat(String pattern, Locale locale, TimeZone timeZone) {

        SimpleDateFormat dateFormat = createDateFormat(pattern, locale, timeZone);

        return new DateFormatWrapper(dateFormat);
    }

    static SimpleDateFormat createDateFormat(String format, Locale locale, TimeZone timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
        // The zone is set after construction, replacing the default zone the formatter starts
        // with.
        dateFormat.setTimeZone(timeZone);
        return dateFormat;
    }

}
