package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

/**
 * A range of numbers; the bounds convert to double through the type's math.
 */
public abstract class NumericRange<T extends Comparable<T>> extends RangeBase<T> {
    protected NumericRange(T min, T max, IMath<T> math) {
        super(min, max, math);
    }

    protected NumericRange(RangeBase<T> range, IMath<T> math) {
        super(range, math);
    }

    @Override
    public final double getMinAsDouble() {
        return math.toDouble(getMin());
    }

    @Override
    public final double getMaxAsDouble() {
        return math.toDouble(getMax());
    }
}
