/*
 * Range of Date values whose double form is epoch milliseconds. Its growBy pads each end by a
 * fraction of the span, or of the end's own millisecond value when the span is zero. The default
 * constructor sets both ends to DateUtil.DATE_MAX_VALUE.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.util.Date;

public class DateRange extends RangeBase<Date>
{
    public DateRange()
    {
        this(DateUtil.DATE_MAX_VALUE, DateUtil.DATE_MAX_VALUE);
    }

    public DateRange(Date min, Date max)
    {
        super(min, max, GenericMathFactory.DATE_MATH);
    }

    public DateRange(RangeBase<Date> range)
    {
        super(range, GenericMathFactory.DATE_MATH);
    }

    @Override
    public double getMaxAsDouble()
    {
        return getMax().getTime();
    }

    @Override
    public double getMinAsDouble()
    {
        return getMin().getTime();
    }

    @Override
    public void growBy(double minPaddingAsPercent, double maxPaddingAsPercent)
    {
        // If either end is undefined, the range is left unchanged.
        if (ComparableUtil.isDefined(getMin()) && ComparableUtil.isDefined(getMax()))
        {
            long diff = getDiff().getTime();
            boolean isZero = getIsZero();

            long newMax = (long) (getMax().getTime() + ((isZero ? getMax().getTime() : diff) * maxPaddingAsPercent));
            long newMin = (long) (getMin().getTime() - ((isZero ? getMin().getTime() : diff) * minPaddingAsPercent));

            // A padded end past the fixed upper limit, or before the epoch, leaves the range
            // unchanged.
            if (newMax > 315555177599999L || newMin < 0)
            {
                return;
            }

            // This swap and the crossed argument order below always put the earlier instant in
            // min. Example: newMin 900 and newMax 1100 are swapped, then set as min 900 and max
            // 1100.
            if (newMin < newMax)
            {
                long tmp = newMin;
                newMin = newMax;
                newMax = tmp;
            }

            setMinMax(new Date(newMax), new Date(newMin));
        }
    }

    @Override
    public Class<Date> getValueType()
    {
        return Date.class;
    }

    @Override
    public IRange<Date> clone() throws CloneNotSupportedException
    {
        return new DateRange(this);
    }
}
