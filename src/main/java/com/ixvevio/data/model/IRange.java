package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

/**
 * A min..max range of one value type that notifies observers when its bounds change.
 */
public interface IRange<T extends Comparable<T>> {
    IMath<T> getMath();

    Class<T> getValueType();

    T getMin();

    void setMin(T min);

    T getMax();

    void setMax(T max);

    T getDiff();

    /**
     * In NumericRange these convert the bounds through the range's math.
     */
    double getMinAsDouble();

    double getMaxAsDouble();

    void setMinMax(T min, T max);

    void setMinMaxForced(T min, T max);

    void set(IRange<T> range);

    void setMinMaxDouble(double min, double max);

    void setMinMaxDoubleForced(double min, double max);

    void setMinMaxWithLimit(double min, double max, IRange<T> limitRange);

    boolean getIsDefined();

    boolean getIsZero();

    boolean getIsMinMaxValid();

    boolean isValueWithinRange(T value);

    void union(IRange<T> range);

    void union(T min, T max);

    void clipTo(IRange<T> clipRange);

    void clipTo(IRange<T> clipRange, RangeClipMode clipMode);

    /**
     * Widens the range by the given fractions of its span at each end.
     */
    void growBy(double minPaddingAsPercent, double maxPaddingAsPercent);

    /**
     * Observers get old and new bounds and a change type, as IRangeChangeObserver describes.
     */
    void addRangeChangeObserver(IRangeChangeObserver<T> observer);

    void removeRangeChangeObserver(IRangeChangeObserver<T> observer);

    /**
     * RangeFactory.clone rethrows the checked exception as UnsupportedOperationException.
     */
    IRange<T> clone() throws CloneNotSupportedException;
}
