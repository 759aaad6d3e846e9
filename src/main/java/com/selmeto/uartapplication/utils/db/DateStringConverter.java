package com.selmeto.uartapplication.utils.db;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the stored timestamp text, "yyyy-MM-dd HH:mm:ss", in the device's time zone.
 */
public class DateStringConverter {

    /**
     * Returns null for null, empty or malformed text.
     */
    public static Date toDate(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Strict parsing: month 13 fails instead of rolling into the next year.
        sdf.setLenient(false);
        try {
            // Surrounding whitespace is trimmed; empty text then throws ParseException and yields
            // null.
            return sdf.parse(timestamp.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
