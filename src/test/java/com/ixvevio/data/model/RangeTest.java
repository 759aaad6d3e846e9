/*
 * Checks the range types for doubles, integers, longs, indexes, floats, bytes and dates. It covers
 * growing by fractions of the span, clipping to a limit with a mode, union, the double-based
 * setters, the zero, defined and min-max tests, and the events sent to range observers. It also
 * checks when point resampling calls for reduction, given an index range and a pixel count.
 */
package com.ixvevio.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.utility.DateUtil;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.PointResamplerUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class RangeTest {

    @Test
    public void rangeGrowsClipsAndUnitesWhileObserversSeeEachChange() {
        final DoubleRange range = new DoubleRange(0d, 10d);
        final List<String> changes = new ArrayList<>();
        // Each event carries old and new bounds and a type code. The expected list shows 0 for
        // growBy, clipTo and union and 2 for setMin, while setMax(5) on an equal max sends
        // nothing.
        range.addRangeChangeObserver((oldMin, oldMax, newMin, newMax, type) ->
                changes.add(oldMin + ".." + oldMax + ">" + newMin + ".." + newMax + "#" + type));

        // Padding is a fraction of the span 10: min drops by 0.1 * 10 = 1 and max rises by 0.2 *
        // 10 = 2, giving -1..12.
        range.growBy(0.1, 0.2);
        assertEquals(-1d, range.getMin(), 1e-9);
        assertEquals(12d, range.getMax(), 1e-9);

        range.clipTo(new DoubleRange(0d, 5d));
        assertEquals(new DoubleRange(0d, 5d), range);

        // Union of 0..5 with -2..3 only lowers the min, giving -2..5.
        range.union(-2d, 3d);
        range.setMax(5d);
        range.setMin(-3d);
        assertEquals("[0.0..10.0>-1.0..12.0#0, -1.0..12.0>0.0..5.0#0, 0.0..5.0>-2.0..5.0#0, -2.0..5.0>-3.0..5.0#2]",
                changes.toString());
        // The span is max minus min: 5 - (-3) = 8.
        assertEquals(8d, range.getDiff(), 0);
        assertEquals(-3d, range.getMinAsDouble(), 0);
    }

    @Test
    public void clipModesKeepTheOtherBound() {
        final IntegerRange min = new IntegerRange(-5, 50);
        // Min mode clips only the lower bound, so -5 becomes 0 while 50 stays; Max mode does the
        // opposite.
        min.clipTo(new IntegerRange(0, 20), RangeClipMode.Min);
        assertEquals(new IntegerRange(0, 50), min);

        final IntegerRange max = new IntegerRange(-5, 50);
        max.clipTo(new IntegerRange(0, 20), RangeClipMode.Max);
        assertEquals(new IntegerRange(-5, 20), max);

        final LongRange outside = new LongRange(30L, 40L);
        // A range wholly above the limit collapses to the limit's max on both ends, 20..20.
        outside.clipTo(new LongRange(0L, 20L));
        assertEquals(new LongRange(20L, 20L), outside);
    }

    @Test
    public void zeroAndDefinedDependOnTheValueType() {
        // A span of 1e-12 counts as zero for doubles. NaN and a negative index make a range
        // undefined, as does a default date range. Min 3 above max 1 fails the min-max check.
        assertTrue(new DoubleRange(1d, 1d + 1e-12).getIsZero());
        assertFalse(new DoubleRange(Double.NaN, 1d).getIsDefined());
        assertFalse(new IndexRange(-1, 3).getIsDefined());
        assertTrue(new IndexRange(0, 3).getIsDefined());
        assertFalse("an unset date range", new DateRange().getIsDefined());
        assertTrue(new DateRange(new Date(0), new Date(1000)).getIsDefined());
        assertTrue(new FloatRange(2f, 2f).getIsZero());
        assertFalse(new DoubleRange(3d, 1d).getIsMinMaxValid());
    }

    @Test
    public void zeroSpansGrowByTheirOwnValues() {
        final DoubleRange atFive = new DoubleRange(5d, 5d);
        // A zero span grows by fractions of its own value: 0.1 * 5 = 0.5 each side gives 4.5..5.5;
        // at zero the expected padding is 1 each side.
        atFive.growBy(0.1, 0.1);
        assertEquals(new DoubleRange(4.5, 5.5), atFive);

        final DoubleRange atZero = new DoubleRange(0d, 0d);
        atZero.growBy(0.1, 0.1);
        assertEquals(new DoubleRange(-1d, 1d), atZero);

        final IndexRange index = new IndexRange(0, 9);
        // For indexes, 0.1 * 9 = 0.9 is truncated to 0, so the range stays 0..9.
        index.growBy(0.1, 0.1);
        assertEquals("padding is truncated", new IndexRange(0, 9), index);

        final DateRange dates = new DateRange(new Date(1000), new Date(2000));
        // Half the 1000 ms span, 500 ms, is added on each side, giving 500..2500.
        dates.growBy(0.5, 0.5);
        assertEquals(new DateRange(new Date(500), new Date(2500)), dates);

        final DateRange edge = new DateRange(new Date(0), new Date(DateUtil.DATE_MAX_TICKS_VALUE - 1));
        // Min sits at 0 and max just below DATE_MAX_TICKS_VALUE, so 10% padding would carry the
        // bounds past the date limits; the min stays at 0.
        edge.growBy(0.1, 0.1);
        assertEquals("padding past the date limits is skipped", 0, edge.getMin().getTime());
    }

    @Test
    public void doubleSettersConvertThroughTheTypesMath() {
        final IntegerRange range = new IntegerRange();
        // Conversion to integers truncates: 1.7 becomes 1 and 9.9 becomes 9.
        range.setMinMaxDouble(1.7, 9.9);
        assertEquals(new IntegerRange(1, 9), range);

        // The values -5..50 are held to the limit 0..20 on both ends.
        range.setMinMaxWithLimit(-5, 50, new IntegerRange(0, 20));
        assertEquals(new IntegerRange(0, 20), range);

        final ByteRange bytes = new ByteRange((byte) 0, (byte) 100);
        assertEquals(100d, bytes.getMaxAsDouble(), 0);
        // The max itself counts as inside the range.
        assertTrue(bytes.isValueWithinRange((byte) 100));
    }

    @Test
    public void resamplingIsNeededAboveFourPointsPerPixel() {
        // At 100 pixels, Auto needs no reduction for index range 0..399 but needs it for 0..400;
        // None turns reduction off even then.
        assertFalse(PointResamplerUtil.requiresReduction(ResamplingMode.Auto, new IndexRange(0, 399), 100));
        assertTrue(PointResamplerUtil.requiresReduction(ResamplingMode.Auto, new IndexRange(0, 400), 100));
        assertFalse(PointResamplerUtil.requiresReduction(ResamplingMode.None, new IndexRange(0, 400), 100));
    }
}
