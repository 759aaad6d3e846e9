package com.ixvevio.charting.numerics.deltaCalculators;

/**
 * Chooses tick spacing for a range.
 */
public interface IDeltaCalculator<T extends Comparable<T>> {
    /**
     * Deltas for ticks over min..max with at most maxIntervals major intervals.
     */
    IAxisDelta<T> getDeltaFromRange(Comparable min, Comparable max, int minorsPerMajor, int maxIntervals);
}
