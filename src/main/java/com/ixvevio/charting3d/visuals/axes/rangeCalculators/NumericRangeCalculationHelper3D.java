/*
 * Double specialisation of RangeCalculationHelper3DBase, built with two fresh DoubleRange objects
 * and the double maths.
 */
package com.ixvevio.charting3d.visuals.axes.rangeCalculators;

import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.numerics.math.GenericMathFactory;

/**
 * Range calculation of a numeric 3D axis.
 */
public class NumericRangeCalculationHelper3D extends RangeCalculationHelper3DBase<Double> {
    /**
     * Every instance gets its own two ranges.
     */
    public NumericRangeCalculationHelper3D() {
        super(new DoubleRange(), new DoubleRange(), GenericMathFactory.DOUBLE_MATH);
    }
}
