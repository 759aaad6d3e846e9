/*
 * Sets up the shared 2D range calculation for double values, with new DoubleRange objects and
 * double math.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.numerics.math.GenericMathFactory;

/**
 * Range calculation of a numeric axis, in doubles.
 */
public class NumericRangeCalculationHelper extends RangeCalculationHelper2DBase<Double> {
    public NumericRangeCalculationHelper() {
        super(new DoubleRange(), new DoubleRange(), GenericMathFactory.DOUBLE_MATH);
    }
}
