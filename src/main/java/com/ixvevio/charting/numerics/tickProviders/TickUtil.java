package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.DoubleUtil;

/**
 * Fills tick lists with the multiples of a delta within a range.
 */
final class TickUtil {
    private TickUtil() {
    }

    /**
     * Adds every multiple of delta in min..max. When delta is not the major delta, multiples of
     * the major delta are left out, as they are major ticks.
     */
    static void addTicks(DoubleValues ticks, double min, double max, double delta, double majorDelta) {
        // This is an exact comparison: only the very same delta as the major delta counts as
        // adding major ticks.
        final boolean skipMajorTicks = Double.compare(delta, majorDelta) != 0;
        // Index of the first multiple at or above min. Example: min 2.5 and delta 1 give index 3,
        // so the first tick is 3.
        final double first = Math.ceil(min / delta);
        double previous = Double.NEGATIVE_INFINITY;
        // Each tick is computed from its index, so rounding errors do not add up along the range.
        // Where the index is too large to step by one, the tick stops growing and the loop ends.
        for (double i = first; ; i++) {
            final double tick = i * delta;
            // If even the first multiple is above max, nothing is added.
            if (tick > max || tick <= previous) {
                break;
            }
            previous = tick;
            if (!(skipMajorTicks && DoubleUtil.isDivisibleBy(tick, majorDelta))) {
                ticks.add(tick);
            }
        }
    }
}
