package com.ixvevio.charting.numerics.deltaCalculators;

/**
 * Spacing of the minor and major ticks of an axis.
 */
public interface IAxisDelta<T extends Comparable<T>> {
    T getMajorDelta();

    T getMinorDelta();

    /**
     * Both deltas are set in one call, and the minor delta comes first.
     */
    void setMinorMajorDelta(T minorDelta, T majorDelta);
}
