/*
 * Exercises the list, guard, date and number helpers in the utility package. List helpers are
 * driven with lambdas over a fixed list, including the cases where no element or too many elements
 * match. Guards are checked for the exact exception type that each failure throws. Dates are built
 * as UTC midnights and stepped or rounded by calendar months and years. Doubles are compared
 * within a tolerance rather than exactly.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class UtilityTest {
    /**
     * clear() also wipes the current time of day, so the result is midnight UTC of the given date;
     * the month is zero-based, as in the Calendar constants.
     */
    private static long utc(int year, int month, int day) {
        final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    @Test
    public void listQueriesFilterProjectAndInsistOnMatches() {
        final List<Integer> numbers = Arrays.asList(1, 2, 3, 4);
        // where keeps the matches in their original order.
        assertEquals(Arrays.asList(2, 4), ListUtil.where(numbers, n -> n % 2 == 0));
        assertEquals(Arrays.asList("1", "2", "3", "4"), ListUtil.select(numbers, String::valueOf));
        assertEquals(Integer.valueOf(3), ListUtil.first(numbers, n -> n > 2));
        // firstOrDefault returns null when nothing matches, whereas first throws (see below).
        assertNull(ListUtil.firstOrDefault(numbers, n -> n > 9));
        assertEquals(2, ListUtil.count(numbers, n -> n > 2));
        assertTrue(ListUtil.all(numbers, n -> n > 0));
        assertFalse(ListUtil.any(numbers, n -> n > 9));
        assertTrue(ListUtil.isNullOrEmpty(Collections.emptyList()));

        // single needs exactly one match; here both 3 and 4 exceed 2, so it must throw
        // UnsupportedOperationException.
        try {
            ListUtil.single(numbers, n -> n > 2);
            fail("two matches");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            ListUtil.first(numbers, n -> n > 9);
            fail("no match");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void guardsRejectBadArguments() {
        // On success the argument itself is returned.
        assertEquals("x", Guard.instanceOfAndNotNull("x", String.class));
        // as returns null for a value of the wrong type instead of throwing.
        assertNull(Guard.as(1, String.class));
        Guard.argumentIsRealNumber(1.5);
        // Null, false and NaN arguments each throw IllegalArgumentException; the next loop expects
        // a different exception type.
        for (Runnable bad : Arrays.<Runnable>asList(
                () -> Guard.notNull(null, "arg"),
                () -> Guard.isTrue(false, "arg"),
                () -> Guard.argumentIsNotNan(Double.NaN))) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // An infinite value and a failed instanceOf check throw UnsupportedOperationException, not
        // IllegalArgumentException.
        for (Runnable bad : Arrays.<Runnable>asList(
                () -> Guard.argumentIsRealNumber(Double.POSITIVE_INFINITY),
                () -> Guard.instanceOf(1, String.class))) {
            try {
                bad.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
    }

    @Test
    public void datesStepByCalendarMonthsAndRoundUpToIntervals() {
        final DateUtil dates = new DateUtil();
        // 31 January plus one month clamps to 29 February in the leap year 2024, so months are
        // stepped on the calendar, not by a fixed count of milliseconds.
        assertEquals(utc(2024, Calendar.FEBRUARY, 29),
                dates.addDelta(utc(2024, Calendar.JANUARY, 31), DateIntervalUtil.fromMonths(1)));
        // One year after 31 January 2024 keeps the day 31.
        assertEquals(utc(2025, Calendar.JANUARY, 31),
                dates.addDelta(utc(2024, Calendar.JANUARY, 31), DateIntervalUtil.fromYears(1)));
        // A plain long delta is added as milliseconds.
        assertEquals(utc(2024, Calendar.JANUARY, 1) + 5000,
                dates.addDelta(utc(2024, Calendar.JANUARY, 1), 5000));

        // Two-month boundaries fall on January, March, May and so on; 15 March is past the 1 March
        // boundary, so it rounds up to 1 May.
        assertEquals(utc(2024, Calendar.MAY, 1),
                dates.roundUp(utc(2024, Calendar.MARCH, 15), DateIntervalUtil.fromMonths(2)));
        // Three-month boundaries are January, April, July and October; 2 April rounds up to 1
        // July.
        assertEquals(utc(2024, Calendar.JULY, 1),
                dates.roundUp(utc(2024, Calendar.APRIL, 2), DateIntervalUtil.fromMonths(3)));
        assertEquals(utc(2025, Calendar.JANUARY, 1),
                dates.roundUp(utc(2024, Calendar.AUGUST, 2), DateIntervalUtil.fromMonths(6)));
        // Five-year boundaries fall on years divisible by 5, so mid-2026 rounds up to 1 January
        // 2030.
        assertEquals(utc(2030, Calendar.JANUARY, 1),
                dates.roundUp(utc(2026, Calendar.JUNE, 2), DateIntervalUtil.fromYears(5)));
        // Two hours plus 1 ms rounds up to the next whole hour, 3 h.
        assertEquals(3 * 3600_000L, dates.roundUp(3600_000L * 2 + 1, 3600_000L));
        // The 1st of a month in the morning is past that month's boundary.
        assertEquals(utc(2024, Calendar.APRIL, 1),
                dates.roundUp(utc(2024, Calendar.MARCH, 1) + 3600_000L, DateIntervalUtil.fromMonths(1)));

        // Only the exact midnight at the start of a month is divisible by a one-month interval;
        // the next day or one hour later is not.
        assertTrue(dates.isDivisibleBy(utc(2024, Calendar.MARCH, 1), DateIntervalUtil.fromMonths(1)));
        assertFalse(dates.isDivisibleBy(utc(2024, Calendar.MARCH, 2), DateIntervalUtil.fromMonths(1)));
        assertFalse(dates.isDivisibleBy(utc(2024, Calendar.MARCH, 1) + 3600_000L, DateIntervalUtil.fromMonths(1)));
        assertTrue(dates.isAdditionValid(0, 1000));
    }

    @Test
    public void doublesCompareWithinATolerance() {
        // 0.3 / 0.1 is not exact in binary floating point, yet it counts as divisible within the
        // tolerance.
        assertTrue(DoubleUtil.isDivisibleBy(0.3, 0.1));
        assertTrue(DoubleUtil.isDivisibleBy(-10, 5));
        assertFalse(DoubleUtil.isDivisibleBy(7, 5));
        // A zero divisor yields false rather than an exception.
        assertFalse(DoubleUtil.isDivisibleBy(7, 0));
        assertEquals(10, DoubleUtil.roundUp(7, 5), 0);
        // A value that is already a multiple stays as it is; the delta 0 demands that exactly.
        assertEquals(0.3, DoubleUtil.roundUp(0.3, 0.1), 0);
        // Rounding up goes toward positive infinity, so −7 becomes −5 and not −10.
        assertEquals(-5, DoubleUtil.roundUp(-7, 5), 0);
        assertTrue(DoubleUtil.isZero(1e-12));
        assertFalse(DoubleUtil.isRealNumber(Double.NaN));

        assertEquals(Integer.valueOf(2), ComparableUtil.min(2, 5));
        // A null argument is skipped and the other value returned.
        assertEquals(Integer.valueOf(5), ComparableUtil.max(null, 5));
        assertFalse(ComparableUtil.isDefined(Float.NaN));
        // DateUtil.DATE_MAX_VALUE counts as undefined, like NaN.
        assertFalse(ComparableUtil.isDefined(DateUtil.DATE_MAX_VALUE));
        assertTrue(ComparableUtil.isDefined(new Date(0)));
        assertTrue(StringUtil.isNullOrEmpty(""));
    }
}
