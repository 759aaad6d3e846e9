/*
 * Widens a numeric range in logarithmic space, so growth is proportional in powers of the base
 * rather than in raw units, using the base read from the attached logarithmic axis.
 */
package com.ixvevio.charting3d.visuals.axes.rangeCalculators;

import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.IRange;

public class LogarithmicRangeCalculationHelper3D extends NumericRangeCalculationHelper3D {
    private ILogarithmicNumericAxis logarithmicAxis;

    @Override
    public void attachTo(final IServiceContainer services) {
        super.attachTo(services);
        // The axis is checked to be a logarithmic axis here, since growBy needs its base.
        logarithmicAxis = Guard.instanceOfAndNotNull(axis, ILogarithmicNumericAxis.class);
    }

    @Override
    public void detach() {
        super.detach();
        logarithmicAxis = null;
    }

    @Override
    protected void growBy(IRange<Double> range, final IRange<Double> growBy) {
        double logBase = logarithmicAxis.getLogarithmicBase();
        double min = DoubleUtil.log(range.getMin().doubleValue(), logBase);
        double max = DoubleUtil.log(range.getMax().doubleValue(), logBase);
        // Growth is a fraction of the log span: range 1 to 100 in base 10 gives logs 0 and 2 and a
        // diff of 2, and growBy 0.1 at each end yields 10^-0.2 ≈ 0.63 to 10^2.2 ≈ 158.
        double diff = (max - min);
        range.setMinMaxDouble(Math.pow(logBase, min - diff * (growBy.getMin())), Math.pow(logBase, max + diff * (growBy.getMax())));
    }
}
