/*
 * Sets up the shared 2D range calculation for Date values, with new DateRange objects and date
 * math.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.util.Date;

/**
 * Range calculation of a date axis.
 */
public class DateRangeCalculationHelper extends RangeCalculationHelper2DBase<Date> {
    public DateRangeCalculationHelper() {
        super(new DateRange(), new DateRange(), GenericMathFactory.DATE_MATH);
    }
}
