/*
 * Converts the Comparable bounds to doubles through ComparableUtil in the final getDeltaFromRange,
 * so each subclass implements calculateDeltaInternal on plain doubles and receives the other
 * arguments unchanged.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.ComparableUtil;

/**
 * Delta calculation over the range bounds taken as doubles.
 */
public abstract class NumericDeltaCalculatorBase implements IDeltaCalculator<Double> {
    @Override
    public final IAxisDelta<Double> getDeltaFromRange(Comparable min, Comparable max, int minorsPerMajor, int maxIntervals) {
        return calculateDeltaInternal(ComparableUtil.toDouble(min), ComparableUtil.toDouble(max), minorsPerMajor, maxIntervals);
    }

    protected abstract IAxisDelta<Double> calculateDeltaInternal(double min, double max, int minorsPerMajor, int maxIntervals);
}
