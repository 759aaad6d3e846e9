/*
 * Aligns and steps millisecond timestamps on calendar boundaries in UTC. Fixed tick lengths for a
 * year, half-year, quarter and month classify an interval. alignToInterval then moves a reused
 * Calendar to the next matching boundary, and isDivisibleBy and roundUp are built on it. Every
 * public method loads the shared calendar and clears it in a finally block, so calls on one
 * instance must not overlap.
 */
package com.ixvevio.core.utility;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil
{
    public static final long DATE_MAX_TICKS_VALUE = 315555177599999L;
    public static final long DATE_MIN_TICKS_VALUE = 0; // 19700101T000000 UTC (milliseconds)

    /**
     * Indexed by Calendar.MONTH (0–11). True entries mark quarter-start months 0, 3, 6 and 9;
     * index 12 stays true as the start of the next year.
     */
    private static final boolean[] quarterStartMonths = new boolean[] {
        true, false, false,
        true, false, false,
        true, false, false,
        true, false, false, true
    };

    private static final boolean[] halfYearStartMonths = new boolean[] {
        true, false, false, false, false, false,
        true, false, false, false, false,
        false, true
    };

    /**
     * Because of the average lengths, monthTicks is 2,629,746,000 and yearTicks is 31,556,952,000,
     * exactly 12 × monthTicks. Every year multiple is therefore also a month multiple, which is
     * why year checks come first below.
     */
    private static final long yearTicks = DateIntervalUtil.fromYears(1);
    private static final long halfYearTicks = DateIntervalUtil.fromMonths(6);
    private static final long quarterTicks = DateIntervalUtil.fromMonths(3);
    private static final long monthTicks = DateIntervalUtil.fromMonths(1);

    public static final Date DATE_MIN_VALUE = new Date(0);
    public static final Date DATE_MAX_VALUE = new Date(DATE_MAX_TICKS_VALUE);

    /**
     * Only this calendar holds per-instance state, and it is mutated without locking.
     */
    private final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());

    public DateUtil()
    {
        calendar.clear();
    }

    /**
     * The bound is strict, so a sum equal to DATE_MAX_TICKS_VALUE counts as invalid.
     */
    public boolean isAdditionValid(long value, long delta)
    {
        return value + delta < DATE_MAX_TICKS_VALUE;
    }

    /**
     * A delta that DoubleUtil reports as a whole number of years or months is applied as calendar
     * years or months, so variable month lengths and leap days are respected. Any other delta is
     * added as plain milliseconds. For example, delta = fromYears(2) gives years = 2 and
     * Calendar.add(YEAR, 2).
     */
    public long addDelta(long value, long delta)
    {
        if (DoubleUtil.isDivisibleBy(delta, yearTicks))
        {
            try
            {
                calendar.setTimeInMillis(value);
                int years = (int) (delta / yearTicks);

                calendar.add(Calendar.YEAR, years);

                return calendar.getTimeInMillis();
            }
            finally
            {
                calendar.clear();
            }
        }
        else if (DoubleUtil.isDivisibleBy(delta, monthTicks))
        {
            try
            {
                calendar.setTimeInMillis(value);
                int months = (int) (delta / monthTicks);

                calendar.add(Calendar.MONTH, months);

                return calendar.getTimeInMillis();
            }
            finally
            {
                calendar.clear();
            }
        }

        return value + delta;
    }

    /**
     * A value is divisible when alignToInterval leaves it unchanged, that is, when it already lies
     * on a boundary of the interval.
     */
    public boolean isDivisibleBy(long value, long dateInterval)
    {
        try
        {
            boolean isInvalidOffset;

            calendar.setTimeInMillis(value);

            // A year-multiple interval counts as aligned at midnight on Jan 1 of any year, and a
            // month-multiple interval at midnight on the 1st of any month, without checking the
            // multiple itself.
            if (dateInterval % yearTicks == 0 && isFirstOfMonth(calendar) && calendar.get(Calendar.MONTH) == 0)
                return true;

            if (dateInterval % monthTicks == 0 && isFirstOfMonth(calendar))
                return true;

            alignToInterval(calendar, dateInterval);

            isInvalidOffset = value != calendar.getTimeInMillis();

            return !isInvalidOffset;
        }
        finally
        {
            calendar.clear();
        }
    }

    public long roundUp(long value, long dateInterval)
    {
        try
        {
            calendar.setTimeInMillis(value);
            alignToInterval(calendar, dateInterval);
            return calendar.getTimeInMillis();
        }
        finally
        {
            calendar.clear();
        }
    }

    /**
     * Branches are tested from the largest unit to the smallest, because a year multiple is also a
     * half-year, quarter and month multiple. A value already on a matching boundary is left in
     * place.
     */
    private static void alignToInterval(Calendar calendar, long dateInterval)
    {
        double dateIntervalDbl = (double) dateInterval;

        if (DoubleUtil.isDivisibleBy(dateIntervalDbl, yearTicks))
        {
            long yearInterval = dateInterval / yearTicks;

            if (!isFirstOfMonth(calendar) ||
                calendar.get(Calendar.MONTH) != 0 ||
                !DoubleUtil.isDivisibleBy(calendar.get(Calendar.YEAR), yearInterval))
            {
                // Starting from the year after the current one keeps the result ahead of any
                // unaligned value.
                int year = (int) DoubleUtil.roundUp(calendar.get(Calendar.YEAR) + 1, yearInterval);

                calendar.clear();
                calendar.set(year, 0, 1);
            }

            return;
        }

        if (DoubleUtil.isDivisibleBy(dateIntervalDbl, halfYearTicks))
        {
            if (!isFirstOfMonth(calendar) ||
                !halfYearStartMonths[calendar.get(Calendar.MONTH)])
            {
                // August 15 (month 7) becomes month 12, which setYearMonth turns into January 1 of
                // the next year. March becomes July 1 of the same year.
                final int month = calendar.get(Calendar.MONTH) < 6 ? 6 : 12;
                setYearMonth(calendar, calendar.get(Calendar.YEAR), month);
            }

            return;
        }

        if (DoubleUtil.isDivisibleBy(dateIntervalDbl, quarterTicks))
        {
            if (!isFirstOfMonth(calendar) ||
                !quarterStartMonths[calendar.get(Calendar.MONTH)])
            {
                int month;

                if (calendar.get(Calendar.MONTH) < 3)
                    month = 3;
                else if (calendar.get(Calendar.MONTH) < 6)
                    month = 6;
                else if (calendar.get(Calendar.MONTH) < 9)
                    month = 9;
                else
                    month = 12;

                setYearMonth(calendar, calendar.get(Calendar.YEAR), month);

            }

            return;
        }

        if (DoubleUtil.isDivisibleBy(dateIntervalDbl, monthTicks))
        {
            if (!isFirstOfMonth(calendar))
            {
                int monthInterval = (int) (dateInterval / monthTicks);
                // The 0-based month plus 1 is rounded by DoubleUtil. The result is used as a
                // 0-based month index, and setYearMonth carries values above 11 into the following
                // year.
                int month = (int) DoubleUtil.roundUp(calendar.get(Calendar.MONTH) + 1, monthInterval);

                setYearMonth(calendar, calendar.get(Calendar.YEAR), month);
            }

            return;
        }

        // Intervals that are not whole months are aligned by plain millisecond rounding of the
        // epoch value.
        long alignedValue = (long) DoubleUtil.roundUp(calendar.getTimeInMillis(), dateIntervalDbl);

        calendar.clear();
        calendar.setTimeInMillis(alignedValue);
    }

    /** Midnight on the 1st: where month, quarter, half-year and year intervals have boundaries. */
    private static boolean isFirstOfMonth(Calendar calendar)
    {
        return calendar.get(Calendar.DAY_OF_MONTH) == 1 && calendar.get(Calendar.HOUR_OF_DAY) == 0 &&
            calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
    }

    /**
     * Normalizes months past 11 by carrying whole years: month 12 of 2023 becomes month 0 of 2024.
     * The time fields are cleared, so the result is midnight on the 1st.
     */
    private static void setYearMonth(Calendar calendar, int year, int month)
    {
        while (month > 11)
        {
            month -= 12;
            year++;
        }

        calendar.clear();
        calendar.set(year, month, 1);
    }
}
