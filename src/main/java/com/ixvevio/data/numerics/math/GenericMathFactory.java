/*
 * Gives the arithmetic that lists and ranges use to handle their values generically, with one
 * object per type shared through public constants. create maps a value class to its constant, and
 * each math converts to and from double, so callers can compute in doubles and convert the result
 * back. Conversion back follows Java's casts, so out-of-range doubles saturate for int and long,
 * but wrap for byte. Every method unboxes or dereferences its arguments, so a null value throws
 * NullPointerException.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.DateUtil;

import java.util.Date;

/**
 * One IMath per supported value type. Integer types wrap on overflow and truncate fractions in
 * fromDouble; dates count in milliseconds.
 */
public final class GenericMathFactory {
    /**
     * Each math has no fields, so one shared instance per type serves all lists and ranges.
     */
    public static final IMath<Byte> BYTE_MATH = new ByteMath();
    public static final IMath<Integer> INTEGER_MATH = new IntegerMath();
    public static final IMath<Long> LONG_MATH = new LongMath();
    public static final IMath<Float> FLOAT_MATH = new FloatMath();
    public static final IMath<Double> DOUBLE_MATH = new DoubleMath();
    public static final IMath<Date> DATE_MATH = new DateMath();

    /**
     * Throws for a type with no math.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<T>> IMath<T> create(Class<T> type) {
        final IMath<?> math;
        // Classes are compared by identity, so primitive classes such as double.class do not match
        // and throw like any other unsupported type.
        if (type == Double.class) math = DOUBLE_MATH;
        else if (type == Float.class) math = FLOAT_MATH;
        else if (type == Integer.class) math = INTEGER_MATH;
        else if (type == Long.class) math = LONG_MATH;
        else if (type == Byte.class) math = BYTE_MATH;
        else if (type == Date.class) math = DATE_MATH;
        else throw new UnsupportedOperationException("No math for type " + type);

        return (IMath<T>) math;
    }

    private static final class ByteMath implements IMath<Byte> {
        @Override public Byte getMinValue() { return Byte.MIN_VALUE; }
        @Override public Byte getMaxValue() { return Byte.MAX_VALUE; }
        @Override public Byte getZeroValue() { return 0; }
        @Override public int compare(Byte first, Byte second) { return Byte.compare(first, second); }
        /**
         * Arithmetic runs in int and is cast back, so 127 + 1 gives -128.
         */
        @Override public Byte add(Byte first, Byte second) { return (byte) (first + second); }
        @Override public Byte subtract(Byte first, Byte second) { return (byte) (first - second); }
        /**
         * The product is cast back to byte, so 64 times 2 gives -128.
         */
        @Override public Byte mult(Byte value, int factor) { return (byte) (value * factor); }
        @Override public Byte inc(Byte value) { return (byte) (value + 1); }
        @Override public double toDouble(Byte value) { return value; }
        /**
         * Java narrows a double to int before byte, so 300.7 becomes 300 and then 44, and NaN
         * becomes 0.
         */
        @Override public Byte fromDouble(double value) { return (byte) value; }
    }

    private static final class IntegerMath implements IMath<Integer> {
        @Override public Integer getMinValue() { return Integer.MIN_VALUE; }
        @Override public Integer getMaxValue() { return Integer.MAX_VALUE; }
        @Override public Integer getZeroValue() { return 0; }
        /**
         * Integer.compare orders values without subtracting, so it cannot overflow.
         */
        @Override public int compare(Integer first, Integer second) { return Integer.compare(first, second); }
        /**
         * Overflow wraps: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
         */
        @Override public Integer add(Integer first, Integer second) { return first + second; }
        @Override public Integer subtract(Integer first, Integer second) { return first - second; }
        @Override public Integer mult(Integer value, int factor) { return value * factor; }
        @Override public Integer inc(Integer value) { return value + 1; }
        @Override public double toDouble(Integer value) { return value; }
        /**
         * The cast saturates rather than wraps: 1e10 gives Integer.MAX_VALUE, -2.7 gives -2 and
         * NaN gives 0.
         */
        @Override public Integer fromDouble(double value) { return (int) value; }
    }

    private static final class LongMath implements IMath<Long> {
        @Override public Long getMinValue() { return Long.MIN_VALUE; }
        @Override public Long getMaxValue() { return Long.MAX_VALUE; }
        @Override public Long getZeroValue() { return 0L; }
        @Override public int compare(Long first, Long second) { return Long.compare(first, second); }
        @Override public Long add(Long first, Long second) { return first + second; }
        @Override public Long subtract(Long first, Long second) { return first - second; }
        @Override public Long mult(Long value, int factor) { return value * factor; }
        @Override public Long inc(Long value) { return value + 1; }
        /**
         * Longs above 2^53 may round, so 2^53 + 1 comes back as 2^53.
         */
        @Override public double toDouble(Long value) { return value; }
        /**
         * As with the int cast, out-of-range doubles saturate at Long.MIN_VALUE or Long.MAX_VALUE.
         */
        @Override public Long fromDouble(double value) { return (long) value; }
    }

    /**
     * The min value is the most negative float, not Float.MIN_VALUE, which is the smallest
     * positive one.
     */
    private static final class FloatMath implements IMath<Float> {
        @Override public Float getMinValue() { return -Float.MAX_VALUE; }
        @Override public Float getMaxValue() { return Float.MAX_VALUE; }
        @Override public Float getZeroValue() { return 0f; }
        @Override public int compare(Float first, Float second) { return Float.compare(first, second); }
        @Override public Float add(Float first, Float second) { return first + second; }
        @Override public Float subtract(Float first, Float second) { return first - second; }
        /**
         * Arithmetic stays in float, so a result beyond Float.MAX_VALUE becomes infinity.
         */
        @Override public Float mult(Float value, int factor) { return value * factor; }
        @Override public Float inc(Float value) { return value + 1; }
        @Override public double toDouble(Float value) { return value; }
        /**
         * Rounds to the nearest float; magnitudes beyond the float range become infinity.
         */
        @Override public Float fromDouble(double value) { return (float) value; }
    }

    private static final class DoubleMath implements IMath<Double> {
        @Override public Double getMinValue() { return -Double.MAX_VALUE; }
        @Override public Double getMaxValue() { return Double.MAX_VALUE; }
        @Override public Double getZeroValue() { return 0d; }
        /**
         * Double.compare orders NaN above positive infinity and -0.0 below 0.0, unlike the == and
         * < operators.
         */
        @Override public int compare(Double first, Double second) { return Double.compare(first, second); }
        @Override public Double add(Double first, Double second) { return first + second; }
        @Override public Double subtract(Double first, Double second) { return first - second; }
        @Override public Double mult(Double value, int factor) { return value * factor; }
        @Override public Double inc(Double value) { return value + 1; }
        @Override public double toDouble(Double value) { return value; }
        @Override public Double fromDouble(double value) { return value; }
    }

    /**
     * A date difference is a Date holding the span in milliseconds; inc adds one millisecond.
     */
    private static final class DateMath implements IMath<Date> {
        /**
         * The bounds are DateUtil's constants rather than new objects.
         */
        @Override public Date getMinValue() { return DateUtil.DATE_MIN_VALUE; }
        @Override public Date getMaxValue() { return DateUtil.DATE_MAX_VALUE; }
        /**
         * A new Date each call, so a caller that mutates it does not change the zero that others
         * get.
         */
        @Override public Date getZeroValue() { return new Date(0); }
        @Override public int compare(Date first, Date second) { return first.compareTo(second); }
        /**
         * Millisecond sums, differences and products wrap on long overflow.
         */
        @Override public Date add(Date first, Date second) { return new Date(first.getTime() + second.getTime()); }
        @Override public Date subtract(Date first, Date second) { return new Date(first.getTime() - second.getTime()); }
        @Override public Date mult(Date value, int factor) { return new Date(value.getTime() * factor); }
        @Override public Date inc(Date value) { return new Date(value.getTime() + 1); }
        /**
         * The millisecond time is exact as a double for any time within 2^53 milliseconds of the
         * epoch.
         */
        @Override public double toDouble(Date value) { return value.getTime(); }
        /**
         * Truncates toward zero: 1.9 gives 1 ms and -1.9 gives -1 ms.
         */
        @Override public Date fromDouble(double value) { return new Date((long) value); }
    }
}
