/*
 * Lays out linear ticks for a category axis from the raw visible range, with deltas from a
 * NumericDeltaCalculator by default.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.model.IRange;

public class CategoryTickProvider extends DeltaTickProvider<NumericDeltaCalculator> {

    private double visibleRangeMinFloor;
    private double visibleRangeMaxCeil;

    public CategoryTickProvider() {
        this(new NumericDeltaCalculator());
    }

    public CategoryTickProvider(NumericDeltaCalculator deltaCalculator) {
        super(deltaCalculator);
    }

    /**
     * Here validity requires the major delta, rather than the minor one, to reach
     * MIN_MINOR_DELTA_VALUE. The inherited bounds get floor and ceiling, while the two own fields
     * keep the raw bounds: a range of 2.3 to 7.6 stores 2 and 8 in currentVisibleRangeMin and
     * currentVisibleRangeMax, but 2.3 and 7.6 here.
     */
    @Override
    protected boolean isParamsValid(IRange tickRange, Comparable minorDelta, Comparable majorDelta) {
        guardDeltaValues(tickRange, minorDelta, majorDelta);
        currentMinorDelta = ComparableUtil.toDouble(minorDelta);
        currentMajorDelta = ComparableUtil.toDouble(majorDelta);
        visibleRangeMinFloor = tickRange.getMinAsDouble();
        visibleRangeMaxCeil = tickRange.getMaxAsDouble();
        currentVisibleRangeMin = Math.floor(visibleRangeMinFloor);
        currentVisibleRangeMax = Math.ceil(visibleRangeMaxCeil);
        return DoubleUtil.isRealNumber(currentMinorDelta) && DoubleUtil.isRealNumber(currentVisibleRangeMax) && DoubleUtil.isRealNumber(currentVisibleRangeMin)
                && Double.compare(currentMajorDelta, MIN_MINOR_DELTA_VALUE) >= 0;
    }

    @Override
    protected void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        // Ticks are laid out between the raw bounds kept by isParamsValid, not the floored and
        // ceiled ones.
        TickUtil.addTicks(majorTicks, visibleRangeMinFloor, visibleRangeMaxCeil, currentMajorDelta, currentMajorDelta);
        TickUtil.addTicks(minorTicks, visibleRangeMinFloor, visibleRangeMaxCeil, currentMinorDelta, currentMajorDelta);
    }
}
