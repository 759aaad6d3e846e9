package com.ixvevio.core.utility;

/**
 * Double helpers that allow for rounding error.
 */
public final class DoubleUtil {
    private static final double EPSILON = 1e-10;

    /**
     * True for values closer to zero than EPSILON.
     */
    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }

    /**
     * False for NaN and the infinities.
     */
    public static boolean isRealNumber(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * True when value is a whole multiple of divisor, within EPSILON of the divisor's size. A zero
     * divisor divides nothing.
     */
    public static boolean isDivisibleBy(double value, double divisor) {
        if (divisor == 0 || !isRealNumber(value) || !isRealNumber(divisor)) {
            return false;
        }
        return isZero(Math.IEEEremainder(value, divisor) / divisor);
    }

    /**
     * The smallest multiple of nearest at or above value; e.g. 7 to the nearest 5 gives 10.
     */
    public static double roundUp(double value, double nearest) {
        if (nearest == 0 || isDivisibleBy(value, nearest)) {
            return value;
        }
        return Math.ceil(value / nearest) * nearest;
    }
}
