package com.ixvevio.data.model;

import java.util.Date;

/**
 * Makes the range class that matches a value type.
 */
public final class RangeFactory {
    /**
     * Throws for a type with no range class.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<T>> IRange<T> newRange(Class<T> type) {
        final IRange<?> range;
        // Matched by exact class, so primitive classes such as double.class, and types such as
        // Short, throw.
        if (type == Double.class) range = new DoubleRange();
        else if (type == Float.class) range = new FloatRange();
        else if (type == Integer.class) range = new IntegerRange();
        else if (type == Long.class) range = new LongRange();
        else if (type == Byte.class) range = new ByteRange();
        else if (type == Date.class) range = new DateRange();
        else throw new UnsupportedOperationException("No range for type " + type);

        // The cast holds because each branch builds the range class for type.
        return (IRange<T>) range;
    }

    /**
     * The bounds may come untyped from a raw range; they must be of the given type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<T>> IRange<T> newRange(Class<T> type, Comparable min, Comparable max) {
        final IRange<T> range = newRange(type);
        // type.cast throws ClassCastException for a bound of another type; null bounds pass the
        // cast.
        range.setMinMax(type.cast(min), type.cast(max));
        return range;
    }

    /**
     * A copy of the same range class, with no observers.
     */
    public static <T extends Comparable<T>> IRange<T> clone(IRange<T> range) {
        try {
            return range.clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception is rethrown unchecked, with it as the cause.
            throw new UnsupportedOperationException(e);
        }
    }
}
