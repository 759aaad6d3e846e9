package com.ixvevio.core.utility;

import java.util.Date;

/**
 * Helpers for the Comparable values that ranges hold.
 */
public final class ComparableUtil {
    /**
     * Null, NaN and infinite numbers are undefined, and so is a date outside the span that DateUtil
     * allows (DATE_MAX_VALUE marks a date not yet set).
     */
    public static <T extends Comparable<T>> boolean isDefined(T value) {
        if (value == null) {
            return false;
        }
        // A Double or Float is defined only if it is a real number. Integer and Long values are
        // always defined.
        if (value instanceof Double || value instanceof Float) {
            return DoubleUtil.isRealNumber(((Number) value).doubleValue());
        }
        if (value instanceof Date) {
            final long time = ((Date) value).getTime();
            // The minimum is allowed, but the maximum itself is not.
            return time >= DateUtil.DATE_MIN_TICKS_VALUE && time < DateUtil.DATE_MAX_TICKS_VALUE;
        }
        return true;
    }

    /**
     * A null argument gives the other one.
     */
    public static <T extends Comparable<T>> T min(T first, T second) {
        if (first == null) return second;
        if (second == null) return first;
        // On a tie the first argument is returned. Two nulls give null.
        return first.compareTo(second) <= 0 ? first : second;
    }

    public static <T extends Comparable<T>> T max(T first, T second) {
        if (first == null) return second;
        if (second == null) return first;
        // On a tie the first argument is returned. Two nulls give null.
        return first.compareTo(second) >= 0 ? first : second;
    }

    /**
     * Numbers give their double value and dates their milliseconds.
     */
    public static double toDouble(Comparable value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        // Any value that is neither a number nor a date throws, including null.
        throw new UnsupportedOperationException("Cannot convert " + value + " to double");
    }

    /**
     * A number is read as milliseconds since 1970.
     */
    public static Date toDate(Comparable value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        return toDate(toDouble(value));
    }

    public static Date toDate(double value) {
        // The cast truncates toward zero, so 1500.9 becomes 1500 milliseconds.
        return new Date((long) value);
    }

    /**
     * Values of the same type are compared directly, numbers and dates of different types by
     * their double values.
     */
    @SuppressWarnings("unchecked")
    public static int compare(Object first, Object second) {
        // Neither argument may be null. Two values of one class use their own compareTo.
        if (first.getClass() == second.getClass()) {
            return ((Comparable) first).compareTo(second);
        }
        // Integer 3 against Double 2.5 compares 3.0 with 2.5 and gives a positive result.
        return Double.compare(toDouble((Comparable) first), toDouble((Comparable) second));
    }
}
