/*
 * Date specialisation of RangeCalculationHelper3DBase, built with two fresh DateRange objects and
 * the date maths.
 */
package com.ixvevio.charting3d.visuals.axes.rangeCalculators;

import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.util.Date;

/**
 * Range calculation of a date 3D axis.
 */
public class DateRangeCalculationHelper3D extends RangeCalculationHelper3DBase<Date> {
    /**
     * Every instance gets its own two ranges.
     */
    public DateRangeCalculationHelper3D() {
        super(new DateRange(), new DateRange(), GenericMathFactory.DATE_MATH);
    }
}
