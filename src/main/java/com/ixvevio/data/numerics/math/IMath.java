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

    // Used by the 3D free surfaces, which scale values by real factors and track their extremes.
    default T mult(T value, double factor) {
        // Goes through double, so long and date values beyond 2^53 lose precision.
        return fromDouble(toDouble(value) * factor);
    }

    default T min(T first, T second) {
        // On a tie both min and max return first.
        return compare(first, second) <= 0 ? first : second;
    }

    default T max(T first, T second) {
        return compare(first, second) >= 0 ? first : second;
    }
}
