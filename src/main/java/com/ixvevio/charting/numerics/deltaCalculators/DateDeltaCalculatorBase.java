/*
 * Picks major and minor tick spacing for date axes, in the same unit that getTicks returns. The
 * two range ends are turned into ticks, and the span is matched against a fixed ladder of
 * intervals from one second to ten years. The first interval that fits maxIntervals times becomes
 * the major delta, and the interval two steps lower on the ladder becomes the minor. Spans that
 * are too large for the ladder, and majors with no lower step, fall back to LongDeltaComputer.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public abstract class DateDeltaCalculatorBase implements IDeltaCalculator<Long>
{
    /**
     * Must stay in ascending order, because findNiceInterval takes the first fit and
     * getDeltaFromIntervals searches this array by value.
     */
    private static final long[] intervals = new long[] { DateIntervalUtil.fromSeconds(1),
            DateIntervalUtil.fromSeconds(2),
            DateIntervalUtil.fromSeconds(5),
            DateIntervalUtil.fromSeconds(10),
            DateIntervalUtil.fromSeconds(30),
            DateIntervalUtil.fromMinutes(1),
            DateIntervalUtil.fromMinutes(2),
            DateIntervalUtil.fromMinutes(5),
            DateIntervalUtil.fromMinutes(10),
            DateIntervalUtil.fromMinutes(30),
            DateIntervalUtil.fromHours(1),
            DateIntervalUtil.fromHours(2),
            DateIntervalUtil.fromHours(4),
            DateIntervalUtil.fromDays(1),
            DateIntervalUtil.fromDays(2),
            DateIntervalUtil.fromDays(7),
            DateIntervalUtil.fromDays(14),
            DateIntervalUtil.fromMonths(1),
            DateIntervalUtil.fromMonths(3),
            DateIntervalUtil.fromMonths(6),
            DateIntervalUtil.fromYears(1),
            DateIntervalUtil.fromYears(2),
            DateIntervalUtil.fromYears(5),
            DateIntervalUtil.fromYears(10) };
    
    public IAxisDelta<Long> getDeltaFromRange(Comparable min, Comparable max, int minorsPerMajor)
    {
        // Uses at most 8 intervals when the caller gives no limit.
        return this.getDeltaFromRange(min, max, minorsPerMajor, 8);
	}
    
    @Override
    public IAxisDelta<Long> getDeltaFromRange(Comparable min, Comparable max,
			int minorsPerMajor, int maxIntervals) {
    	return getDeltaInternal(getTicks(min), getTicks(max), minorsPerMajor, maxIntervals);
	}

	protected abstract long getTicks(Comparable date);

    private IAxisDelta<Long> getDeltaInternal(long minValue, long maxValue, int minorsPerMajor, int maxIntervals) {
        // An empty or reversed range returns zero deltas before any search or division.
        if (minValue >= maxValue) {
            return new AxisDelta<Long>(0L, 0L);
        }

        long range = maxValue - minValue;
        long delta = findNiceInterval(maxIntervals, range);

        // Zero means that even ten-year steps cannot cover the span. The span is then counted in
        // whole years, solved from 0, and converted back; for example, 100 years gives a 10-year
        // major delta.
        if (delta == 0) {
	        long rangeYears = range / DateIntervalUtil.fromYears(1);
	        return calculateLongDelta(0, rangeYears, minorsPerMajor, maxIntervals, true);
        }

        return getDeltaFromIntervals(delta, range, minorsPerMajor, maxIntervals);
    }

	private static long findNiceInterval(int maxIntervals, long range) {
		for (long interval : intervals) {
			// Example: a 90-minute span with maxIntervals 8 fails at 10 minutes, because 80
			// minutes is not above 90, and passes at 30 minutes.
			if (maxIntervals * interval > range)
				return interval;
		}
		return 0;
	}

    private AxisDelta<Long> calculateLongDelta(long minValue, long maxValue, int minorsPerMajor, int maxIntervals, boolean yearMilliseconds) {
        LongDeltaComputer computer = new LongDeltaComputer(minValue, maxValue, minorsPerMajor, maxIntervals);
        AxisDelta<Long> delta = computer.getDelta();
        if (yearMilliseconds) {
	        // Turns the year counts produced for a very long span back into ticks.
	        delta.setMinorMajorDelta(DateIntervalUtil.fromYears(delta.getMinorDelta()), DateIntervalUtil.fromYears(delta.getMajorDelta()));
        }
        return delta;
    }

    private AxisDelta<Long> getDeltaFromIntervals(long delta, long range, int minorsPerMajor, int maxIntervals) {
        SciListUtil.ISciListUtilProvider util = SciListUtil.instance();
        // Finds the major interval's own position and steps back two places; a 30-minute major
        // (position 9) gives a 5-minute minor (position 7).
        int index = util.findIndex(intervals, 0, intervals.length, false, delta, SearchMode.Exact) - 2;
        if (index >= 0) {
        	long minorDelta = intervals[index];
	        return new AxisDelta<Long>(minorDelta, delta);
        }

        // Reached when the major is one of the two smallest intervals; here minorsPerMajor decides
        // the split instead of the ladder.
        return calculateLongDelta(0L, range, minorsPerMajor, maxIntervals, false);
    }
}
