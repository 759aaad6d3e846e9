package com.ixvevio.data.numerics.math;

/**
 * Arithmetic on one value type, so generic code can work with any of them.
 */
public interface IMath<T extends Comparable<T>> {
    T getMinValue();

    T getMaxValue();

    T getZeroValue();

    int compare(T first, T second);

    T add(T first, T second);

    T subtract(T first, T second);

    T mult(T value, int factor);

    T inc(T value);

    double toDouble(T value);

    T fromDouble(double value);
}
