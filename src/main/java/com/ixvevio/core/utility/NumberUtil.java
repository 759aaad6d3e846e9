package com.ixvevio.core.utility;

public final class NumberUtil {
    /**
     * True for the boxed whole-number types.
     */
    public static boolean isIntegerType(Class<?> type) {
        return type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
    }

    /**
     * Clamps value into [min, max]; min wins when max is below it.
     */
    public static int constrain(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Same rule as the int form. A NaN value comes back as NaN, because Math.min and Math.max pass
     * NaN through.
     */
    public static double constrain(double value, double min, double max) {
        return Math.max(min, Math.min(value, max));
    }
}
