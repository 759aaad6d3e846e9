/*
 * Converts amounts of seconds, minutes, hours, days, weeks, months and years into whole
 * milliseconds. Months and years use the fixed average lengths below rather than calendar lengths.
 */
package com.ixvevio.core.utility;

public class DateIntervalUtil
{
    public static final double DAYS_IN_MONTH = 30.436875;
    public static final double DAYS_IN_YEAR = 365.2425;

    public static long fromSeconds(double seconds)
    {
        return toTicks(seconds, 1000);
    }

    public static long fromMinutes(double minutes)
    {
        return toTicks(minutes, 60 * 1000);
    }

    public static long fromHours(double hours)
    {
        return toTicks(hours, 60 * 60 * 1000);
    }

    public static long fromDays(double days)
    {
        return toTicks(days, 24 * 60 * 60 * 1000);
    }

    public static long fromWeeks(double weeks)
    {
        return fromDays(7 * weeks);
    }

    public static long fromMonths(double months)
    {
        return fromDays(DAYS_IN_MONTH * months);
    }

    public static long fromYears(double years)
    {
        return fromDays(DAYS_IN_YEAR * years);
    }

    private static long toTicks(double value, int ticksPerTimeUnit)
    {
        if (Double.isNaN(value))
            throw new IllegalArgumentException("value can't be NULL");

        // Adding ±0.5 before the cast, which truncates toward zero, rounds half away from zero: a
        // product of 2.6 becomes 3.1 and then 3, and −2.6 becomes −3.1 and then −3. NaN is
        // rejected first because the cast would turn it into 0.
        return (long) (value * ticksPerTimeUnit + ((value >= 0) ? 0.5 : -0.5));
    }
}
