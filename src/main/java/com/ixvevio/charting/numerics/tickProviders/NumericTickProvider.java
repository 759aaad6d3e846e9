/*
 * Lays out evenly spaced linear ticks across the current visible range, using a
 * NumericDeltaCalculator unless one is passed in. Majors and minors both go through
 * TickUtil.addTicks with the major delta as the last argument.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;
import com.ixvevio.core.model.DoubleValues;

public class NumericTickProvider extends NumericTickProviderBase {

    public NumericTickProvider() {
        this(new NumericDeltaCalculator());
    }

    public NumericTickProvider(NumericDeltaCalculator deltaCalculator) {
        super(deltaCalculator);
    }

    @Override
    protected void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        TickUtil.addTicks(majorTicks, currentVisibleRangeMin, currentVisibleRangeMax, currentMajorDelta, currentMajorDelta);
        TickUtil.addTicks(minorTicks, currentVisibleRangeMin, currentVisibleRangeMax, currentMinorDelta, currentMajorDelta);
    }
}
