/*
 * Produces major and minor ticks for date axes by stepping whole long values through DateUtil.
 * Each series starts at a rounded-up multiple of its delta. updateTicks truncates the current
 * bounds and deltas to long, then fills the major ticks before the minor ones.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.deltaCalculators.DateDeltaCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.DateUtil;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public class DateTickProvider extends DeltaTickProvider<DateDeltaCalculator> {

    private final DateUtil dateUtil;

    public DateTickProvider(DateDeltaCalculator deltaCalculator) {
        super(deltaCalculator);
        dateUtil = new DateUtil();
    }

    public DateTickProvider() {
        this(new DateDeltaCalculator());
    }

    @Override
    protected void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        long visibleRangeMin = (long) currentVisibleRangeMin;
        final long visibleRangeMax = (long) currentVisibleRangeMax;
        final long majorDelta = (long) currentMajorDelta;
        final long minorDelta = (long) currentMinorDelta;
        addMajorTicks(majorTicks, visibleRangeMin, visibleRangeMax, majorDelta);
        addMinorTicks(minorTicks, visibleRangeMin, visibleRangeMax, minorDelta, majorDelta);
    }

    private void addMajorTicks(DoubleValues ticks, long visibleRangeMin, long visibleRangeMax, long majorDelta) {
        long tickValue = roundUp(visibleRangeMin, majorDelta);

        // A value is added only while dateUtil accepts one more step from it, so the loop ends at
        // the first value whose step is rejected, and that value itself is not added. The exact
        // search keeps any value from being added twice.
        while (tickValue <= visibleRangeMax && dateUtil.isAdditionValid(tickValue, majorDelta)) {
            if (SciListUtil.instance().findIndex(ticks.getItemsArray(), 0, ticks.size(), false, (double) tickValue, SearchMode.Exact) == -1) {
                ticks.add(tickValue);
            }

            tickValue = addDelta(tickValue, majorDelta);
        }
    }

    private void addMinorTicks(DoubleValues ticks, long visibleRangeMin, long visibleRangeMax, long minorDelta, long majorDelta) {
        final long startMinorTickValue;

        // The minor series starts at the range minimum when it is already a multiple of
        // minorDelta, and otherwise at the next multiple above it.
        if (!isDivisibleBy(visibleRangeMin, minorDelta)) {
            startMinorTickValue = roundUp(visibleRangeMin, minorDelta);
        } else {
            startMinorTickValue = visibleRangeMin;
        }

        long tickValue = startMinorTickValue;

        while (tickValue <= visibleRangeMax && dateUtil.isAdditionValid(tickValue, minorDelta)) {
            // Values that isDivisibleBy reports as multiples of majorDelta are left to the major
            // list, and both range ends are skipped. For example, range 0 to 100 with minor 10 and
            // major 50 gives 10 to 40 and 60 to 90.
            if (!isDivisibleBy(tickValue, majorDelta) && tickValue != visibleRangeMax && tickValue != visibleRangeMin) {
                ticks.add(tickValue);
            }

            tickValue = addDelta(tickValue, minorDelta);
        }
    }

    /**
     * roundUp, addDelta and isDivisibleBy are overridable hooks through which both tick loops do
     * all their date arithmetic.
     */
    protected long roundUp(long value, long multiple) {
        return dateUtil.roundUp(value, multiple);
    }

    protected long addDelta(long value, long multiple) {
        return dateUtil.addDelta(value, multiple);
    }

    protected boolean isDivisibleBy(long value, long multiple) {
        return dateUtil.isDivisibleBy(value, multiple);
    }
}
