/*
 * Common parent for linear numeric providers; it only fixes the delta calculator type to
 * NumericDeltaCalculator.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;

public abstract class NumericTickProviderBase extends DeltaTickProvider<NumericDeltaCalculator> {

    protected NumericTickProviderBase(NumericDeltaCalculator deltaCalculator) {
        super(deltaCalculator);
    }
}
