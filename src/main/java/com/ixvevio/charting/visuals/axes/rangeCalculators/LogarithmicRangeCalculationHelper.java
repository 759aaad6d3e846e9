/*
 * Applies a numeric range helper's grow-by margins in logarithmic space, using the base of the
 * attached logarithmic axis.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.IRange;

public class LogarithmicRangeCalculationHelper extends NumericRangeCalculationHelper {

    private ILogarithmicNumericAxis logAxis;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Needs super.attachTo to set axis before narrowing it to the logarithmic axis.
        logAxis = Guard.instanceOfAndNotNull(axis, ILogarithmicNumericAxis.class);
    }

    @Override
    public void detach() {
        super.detach();
        logAxis = null;
    }

    @Override
    protected void growBy(IRange<Double> range, IRange<Double> growBy) {

        double logarithmicBase = logAxis.getLogarithmicBase();

        double logMin = DoubleUtil.log(range.getMin(), logarithmicBase);
        double logMax = DoubleUtil.log(range.getMax(), logarithmicBase);
        double delta = logMax - logMin;
        // Margins are fractions of the log span. In base 10, growing 1..100 by 0.1 on each side
        // gives logs -0.2..2.2, about 0.63..158.5.
        double logNewMin = logMin - delta * growBy.getMin();
        double logNewMax = logMax + delta * growBy.getMax();
        double newMin = Math.pow(logarithmicBase, logNewMin);
        double newMax = Math.pow(logarithmicBase, logNewMax);

        range.setMinMaxDouble(newMin, newMax);
    }
}
