/*
 * Checks the rules beneath tick placement. One group covers the deltas that the numeric and date
 * delta calculators choose for ranges at the edges of their scales. Another covers how tick
 * providers place majors and minors from deltas set by hand, including a zero minor delta. The
 * last covers how logarithmic calculators map values for bases 2, e and 10, including an
 * all-negative range. Delta checks use a tolerance relative to the expected value, so tiny and
 * huge deltas are held to the same precision, and tick arrays are trimmed to their size before
 * they are compared.
 */
package com.ixvevio.charting.visuals.axes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.DateDeltaCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.IAxisDelta;
import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.DateTickProvider;
import com.ixvevio.charting.numerics.tickProviders.LogarithmicNumericTickProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.DateIntervalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

/**
 * The rules under the ticks: delta choice at the edges of the ranges, logarithmic bases and date
 * intervals.
 */
@RunWith(RobolectricTestRunner.class)
public class TickRulesTest {
    /**
     * One day in milliseconds, as used for the Date values of the date axis range and deltas.
     */
    private static final long DAY = DateIntervalUtil.fromDays(1);

    private static void assertDelta(double minor, double major, IAxisDelta<?> delta) {
        // The tolerance is 1e-9 of the expected value, so an expected delta of zero must match
        // exactly.
        assertEquals(minor, ((Number) delta.getMinorDelta()).doubleValue(), Math.abs(minor) * 1e-9);
        assertEquals(major, ((Number) delta.getMajorDelta()).doubleValue(), Math.abs(major) * 1e-9);
    }

    private static double[] values(DoubleValues values) {
        // Only the first size items count; copying just those keeps assertArrayEquals from
        // comparing any slots beyond them.
        return Arrays.copyOf(values.getItemsArray(), values.size());
    }

    @Test
    public void numericDeltasAtTheRangeEdges() {
        final NumericDeltaCalculator calculator = new NumericDeltaCalculator();
        // A range of 1e-3 with at most 10 intervals takes a major of 1e-4, which gives exactly 10,
        // and the minor is a fifth of it.
        assertDelta(2e-5, 1e-4, calculator.getDeltaFromRange(0d, 1e-3, 5, 10));
        assertDelta(2e4, 1e5, calculator.getDeltaFromRange(0d, 1e6, 5, 10));
        // -5 to 5 with at most 10 intervals: a major of 1 gives exactly 10 intervals, and the
        // minor is half of it.
        assertDelta(0.5, 1, calculator.getDeltaFromRange(-5d, 5d, 2, 10));
        // One interval at most spans the whole range.
        assertDelta(2, 10, calculator.getDeltaFromRange(0d, 10d, 5, 1));

        // A zero-width range gives no delta, so the provider leaves the ticks empty.
        assertDelta(0, 0, calculator.getDeltaFromRange(3d, 3d, 5, 10));
        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Linear, 0, 10);
        axis.setTickProvider(new NumericTickProvider());
        axis.setLabelProvider(new NumericLabelProvider());
        // With auto ticks off, the provider uses the major and minor deltas set by hand instead of
        // asking a delta calculator.
        axis.setAutoTicks(false);
        axis.setMajorDelta(5d);
        axis.setMinorDelta(0d);
        axis.layout(true, 100);
        // A minor delta of 0 leaves the whole tick set empty, majors included.
        assertTrue(axis.getTickProvider().getTicks().isEmpty());
        axis.setMinorDelta(2.5d);
        axis.layout(true, 100);
        // Majors fall on multiples of 5, including both range ends; minors fall on steps of 2.5
        // but leave out 5, which is already a major.
        assertArrayEquals(new double[]{0, 5, 10}, values(axis.getTickProvider().getTicks().getMajorTicks()), 0);
        assertArrayEquals(new double[]{2.5, 7.5}, values(axis.getTickProvider().getTicks().getMinorTicks()), 0);
    }

    @Test
    public void dateDeltas() {
        final DateDeltaCalculator calculator = new DateDeltaCalculator();
        // The table's first fitting interval, the minor two entries below it.
        assertDelta(DateIntervalUtil.fromSeconds(2), DateIntervalUtil.fromSeconds(10), calculator.getDeltaFromRange(new Date(0), new Date(50_000), 5, 8));
        // The two smallest intervals have no entry two below: a nice step of the span instead.
        assertDelta(200, 1000, calculator.getDeltaFromRange(new Date(0), new Date(5_000), 5, 8));
        // Past the table a whole number of years.
        assertDelta(DateIntervalUtil.fromYears(2), DateIntervalUtil.fromYears(10), calculator.getDeltaFromRange(new Date(0), new Date(DateIntervalUtil.fromYears(100)), 5, 8));
        // As with numbers, a date range of zero width gives zero deltas.
        assertDelta(0, 0, calculator.getDeltaFromRange(new Date(5), new Date(5), 5, 8));
    }

    @Test
    public void dateTicksSkipMajorsAndRangeEnds() {
        // The start is a whole number of days, so each major at a one-day step lands exactly on a
        // range end or on a whole day in between.
        final long start = 19723 * DAY;
        final TestAxis<Date> axis = TestAxis.date(start, start + 4 * DAY);
        axis.setTickProvider(new DateTickProvider());
        axis.setLabelProvider(new NumericLabelProvider());
        axis.setAutoTicks(false);
        axis.setMajorDelta(new Date(DAY));
        axis.setMinorDelta(new Date(DAY / 2));
        axis.layout(true, 400);

        // Both range ends are included as major ticks, giving five majors over four days.
        assertArrayEquals(new double[]{start, start + DAY, start + 2 * DAY, start + 3 * DAY, start + 4 * DAY},
                values(axis.getTickProvider().getTicks().getMajorTicks()), 0);
        // Only the half-day points are minors; the whole days, already majors, are skipped, which
        // leaves four minors.
        assertArrayEquals(new double[]{start + DAY / 2, start + 3 * DAY / 2, start + 5 * DAY / 2, start + 7 * DAY / 2},
                values(axis.getTickProvider().getTicks().getMinorTicks()), 0);
    }

    @Test
    public void logarithmicBases() {
        // Base 2: a major tick at every power of two, minor ticks at the whole numbers between.
        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Logarithmic, 1, 16);
        axis.setLogarithmicBase(2);
        axis.setTickProvider(new LogarithmicNumericTickProvider());
        axis.setLabelProvider(new NumericLabelProvider());
        // At most 5 auto ticks with one minor per major leaves room for the five powers of two
        // from 1 to 16.
        axis.setMaxAutoTicks(5);
        axis.setMinorsPerMajor(1);
        axis.layout(true, 400);
        // 1 to 16 in base 2 spans exponents 0 to 4, so the majors are exactly 1, 2, 4, 8 and 16.
        assertArrayEquals(new double[]{1, 2, 4, 8, 16}, values(axis.getTickProvider().getTicks().getMajorTicks()), 1e-9);
        // 4 is 2 squared, halfway through the four doublings from 1 to 16, so it sits at 200 of
        // 400 pixels.
        assertEquals(200f, axis.getCoordinate(4d), 1e-3f);

        // Base e, and a range of negative values kept in order along the axis.
        final AxisParams params = new AxisParams();
        params.isXAxis = true;
        params.viewportDimension = 100;
        final ICoordinateCalculator natural = CoordinateCalculatorFactory.createLogarithmicCalculator(params, 1, Math.exp(4), Math.E);
        // e squared is halfway in log space from 1 to e to the 4th, so it maps to 50 of 100
        // pixels.
        assertEquals(50f, natural.getCoordinate(Math.exp(2)), 1e-3f);
        // For a negative range, -1000 maps to 0 and -1 to 100; -10 lies two of three decades from
        // -1000, so pixel 200/3 maps back to -10.
        final ICoordinateCalculator negative = CoordinateCalculatorFactory.createLogarithmicCalculator(params, -1000, -1, 10);
        assertEquals(0f, negative.getCoordinate(-1000), 1e-3f);
        assertEquals(100f, negative.getCoordinate(-1), 1e-3f);
        assertEquals(-10, negative.getDataValue(200f / 3), 1e-4);
    }
}
