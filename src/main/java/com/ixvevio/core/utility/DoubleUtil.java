package com.ixvevio.core.utility;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Double helpers that allow for rounding error.
 */
public final class DoubleUtil {
    /**
     * An absolute tolerance, so it suits values near unit size: 1e-11 counts as zero, 1e-9 does
     * not.
     */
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
        // IEEEremainder returns a result within half a divisor of zero, so a value just below a
        // multiple gives a tiny negative remainder rather than one nearly equal to the divisor.
        // Dividing by divisor makes the tolerance scale with it.
        return isZero(Math.IEEEremainder(value, divisor) / divisor);
    }

    /**
     * The smallest multiple of nearest at or above value; e.g. 7 to the nearest 5 gives 10.
     */
    public static double roundUp(double value, double nearest) {
        // Multiples are returned unchanged so a value a rounding error above one, such as
        // 10.00000000001 to the nearest 5, stays near 10 instead of going to 15.
        if (nearest == 0 || isDivisibleBy(value, nearest)) {
            return value;
        }
        return Math.ceil(value / nearest) * nearest;
    }

    /**
     * For example, log(8, 2) is 3 up to rounding. A non-positive value or a base of 1 gives NaN or
     * an infinity.
     */
    public static double log(double value, double base) {
        return Math.log(value) / Math.log(base);
    }

    /**
     * Rounds to the given number of decimals, halves away from zero.
     */
    public static double round(double value, int decimals) {
        return roundOff(value, decimals, true);
    }

    public static double roundOff(double value) {
        return roundOff(value, 0, true);
    }

    /**
     * Rounds to the given number of decimals; halves go away from zero, or to the even neighbour
     * when awayFromZero is false. NaN and the infinities are returned as they are.
     */
    public static double roundOff(double value, int decimals, boolean awayFromZero) {
        if (!isRealNumber(value)) {
            return value;
        }
        // BigDecimal.valueOf goes through the shortest decimal form of the double, so 2.675 to two
        // decimals gives 2.68. A negative decimals count rounds to tens, hundreds and so on.
        return BigDecimal.valueOf(value)
                .setScale(decimals, awayFromZero ? RoundingMode.HALF_UP : RoundingMode.HALF_EVEN)
                .doubleValue();
    }

    /**
     * True when value is a whole power of power; the logarithms are taken in logBase.
     */
    public static boolean isPowerOf(double value, double power, double logBase) {
        final double exponent = log(value, logBase) / log(power, logBase);
        // This rejects the NaN or infinite exponent from a non-positive value or a power of 1.
        return isRealNumber(exponent) && isZero(exponent - Math.rint(exponent));
    }

    /**
     * The smallest whole power of power at or above value; e.g. 150 with power 10 gives 1000.
     */
    public static double roundUpPower(double value, double power, double logBase) {
        final double exponent = log(value, logBase) / log(power, logBase);
        // Negative exponents work too: 0.05 with power 10 has exponent -1.3, which gives 0.1.
        return Math.pow(power, Math.ceil(exponent));
    }
}
