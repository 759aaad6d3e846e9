/*
 * Checks each axis kind on a TestAxis. A test sets the tick and label providers, calls
 * layout(horizontal, pixels), then reads the major and minor ticks, their pixel positions, the
 * formatted labels, and the value-to-pixel conversion both ways. layout is called again after the
 * orientation or visible range changes, so the ticks and labels are rebuilt for the new setting.
 */
package com.ixvevio.charting.visuals.axes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.numerics.labelProviders.DateLabelFormatter;
import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider;
import com.ixvevio.charting.numerics.labelProviders.LogarithmicNumericLabelProvider;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.charting.numerics.tickProviders.CategoryTickProvider;
import com.ixvevio.charting.numerics.tickProviders.DateTickProvider;
import com.ixvevio.charting.numerics.tickProviders.LogarithmicNumericTickProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.DateIntervalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each axis kind: its ticks for a visible range, their coordinates and labels, and values turned
 * into coordinates and back.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisTicksTest {
    /**
     * One day in milliseconds; DateIntervalUtil.fromHours is used in the same way for hours.
     */
    private static final long DAY = DateIntervalUtil.fromDays(1);
    /** 2024-01-01T00:00Z, an odd day count since the epoch. */
    private static final long JAN_1 = 19723 * DAY;

    /**
     * The backing array can be longer than the values held, so only the first size() items are
     * copied.
     */
    private static double[] values(DoubleValues values) {
        return Arrays.copyOf(values.getItemsArray(), values.size());
    }

    private static float[] values(FloatValues values) {
        return Arrays.copyOf(values.getItemsArray(), values.size());
    }

    /**
     * Reads the pixel positions of the major ticks from the axis's tick coordinates provider after
     * layout.
     */
    private static float[] majorCoordinates(AxisCore<?> axis) {
        return values(axis.getTickCoordinatesProvider().getTickCoordinates().getMajorTickCoordinates());
    }

    /**
     * Ten units over 100 pixels makes 10 pixels per unit, so 2.5 maps to 25.
     */
    @Test
    public void numericAxis() {
        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Linear, 0, 10);
        axis.setTickProvider(new NumericTickProvider());
        axis.setLabelProvider(new NumericLabelProvider());
        axis.layout(true, 100);

        final AxisTicks ticks = axis.getTickProvider().getTicks();
        assertArrayEquals(new double[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, values(ticks.getMajorTicks()), 1e-9);
        // Minor ticks every 0.2 leave out the major positions.
        assertEquals(40, ticks.getMinorTicks().size());
        // Each of the 10 steps holds 4 inner minor ticks, which gives 40. After 0.2, 0.4, 0.6 and
        // 0.8, the tick at 1.0 is skipped, so index 4 is 1.2.
        assertEquals(0.2, ticks.getMinorTicks().get(0), 1e-9);
        assertEquals(1.2, ticks.getMinorTicks().get(4), 1e-9);
        assertArrayEquals(new float[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100}, majorCoordinates(axis), 1e-3f);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), strings(axis));
        assertEquals(25f, axis.getCoordinate(2.5), 1e-4f);
        assertEquals(2.5, (Double) axis.getDataValue(25f), 1e-6);

        // As a Y axis the values grow upwards.
        axis.layout(false, 100);
        // A Y axis puts 0 at the bottom, pixel 100. Pixel 25 is 2.5 units below the top value 10,
        // which gives 7.5.
        assertEquals(100f, axis.getCoordinate(0d), 1e-4f);
        assertEquals(7.5, (Double) axis.getDataValue(25f), 1e-6);
    }

    @Test
    public void logarithmicAxis() {
        // Three decades over 300 pixels makes 100 pixels per decade. The format "0.##E+0" gives
        // labels such as 1E+1.
        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Logarithmic, 1, 1000);
        axis.setTickProvider(new LogarithmicNumericTickProvider());
        axis.setLabelProvider(new LogarithmicNumericLabelProvider());
        axis.setMaxAutoTicks(4);
        axis.setMinorsPerMajor(9);
        axis.setTextFormatting("0.##E+0");
        axis.layout(true, 300);

        final AxisTicks ticks = axis.getTickProvider().getTicks();
        assertArrayEquals(new double[]{1, 10, 100, 1000}, values(ticks.getMajorTicks()), 1e-9);
        assertArrayEquals(new float[]{0, 100, 200, 300}, majorCoordinates(axis), 1e-3f);
        final double[] minors = values(ticks.getMinorTicks());
        Arrays.sort(minors);
        // With 9 minors per major, each decade has 8 inner values (2 to 9 times its start). Three
        // decades give 24, from 2 up to 900.
        assertEquals(24, minors.length);
        assertEquals(2, minors[0], 1e-9);
        assertEquals(900, minors[23], 1e-9);
        assertEquals(Arrays.asList("1E+0", "1E+1", "1E+2", "1E+3"), strings(axis));
        // The square root of 1000 is 10 to the power 1.5, so it lies halfway through the second
        // decade, at 150. Turned back, pixel 150 gives about 31.62.
        assertEquals(150f, axis.getCoordinate(Math.sqrt(1000)), 1e-3f);
        assertEquals(31.62, (Double) axis.getDataValue(150f), 0.01);
    }

    @Test
    public void dateAxis() {
        // Ten days over 1000 pixels makes 100 pixels per day.
        final TestAxis<Date> axis = TestAxis.date(JAN_1, JAN_1 + 10 * DAY);
        axis.setTickProvider(new DateTickProvider());
        axis.setLabelProvider(new DateLabelProvider(new DateLabelFormatter(Locale.US, TimeZone.getTimeZone("UTC"))));
        axis.setTextFormatting("dd MMM yyyy");
        axis.layout(true, 1000);

        // Two-day steps fall on even days since the epoch; minor ticks every four hours.
        final AxisTicks ticks = axis.getTickProvider().getTicks();
        // Two-day steps land on the days at offsets 1, 3, 5, 7 and 9 from JAN_1, at pixels 100 to
        // 900.
        assertArrayEquals(new double[]{JAN_1 + DAY, JAN_1 + 3 * DAY, JAN_1 + 5 * DAY, JAN_1 + 7 * DAY, JAN_1 + 9 * DAY}, values(ticks.getMajorTicks()), 0);
        assertEquals(JAN_1 + 4 * DateIntervalUtil.fromHours(1), ticks.getMinorTicks().get(0), 0);
        assertArrayEquals(new float[]{100, 300, 500, 700, 900}, majorCoordinates(axis), 1e-2f);
        assertEquals(Arrays.asList("02 Jan 2024", "04 Jan 2024", "06 Jan 2024", "08 Jan 2024", "10 Jan 2024"), strings(axis));
        assertEquals(new Date(JAN_1 + 5 * DAY), axis.getDataValue(500f));

        // Within a day the sub-day format is used.
        axis.setVisibleRange(new com.ixvevio.data.model.DateRange(new Date(JAN_1), new Date(JAN_1 + DateIntervalUtil.fromHours(1))));
        // Layout is redone so the ticks and labels follow the one-hour range.
        axis.layout(true, 1000);
        // Over a one-hour range the second label falls ten minutes in and shows the time only.
        assertEquals("00:10:00", strings(axis).get(1));
    }

    @Test
    public void categoryAxis() {
        // The range -0.5 to 9.5 keeps half an index of room at each end, so index i sits at (i +
        // 0.5) × 10 pixels.
        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Category, -0.5, 9.5);
        axis.setTickProvider(new CategoryTickProvider());
        axis.setLabelProvider(new NumericLabelProvider());
        axis.layout(true, 100);

        final ICoordinateCalculator calculator = axis.getCurrentCoordinateCalculator();
        assertTrue(calculator.isCategoryAxisCalculator());
        assertArrayEquals(new double[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, values(axis.getTickProvider().getTicks().getMajorTicks()), 1e-9);
        assertArrayEquals(new float[]{5, 15, 25, 35, 45, 55, 65, 75, 85, 95}, majorCoordinates(axis), 1e-3f);
        // Pixel 37 is -0.5 + 3.7 = 3.2, which rounds to index 3.
        assertEquals(3, Math.round(calculator.getDataValue(37f)));
    }

    /**
     * The labels are turned into Strings so the list can be compared with the expected string
     * literals.
     */
    private static java.util.List<String> strings(AxisCore<?> axis) {
        final java.util.List<String> labels = new java.util.ArrayList<>();
        for (CharSequence label : axis.getLabelProvider().getFormattedTickLabels()) {
            labels.add(label.toString());
        }
        return labels;
    }
}
