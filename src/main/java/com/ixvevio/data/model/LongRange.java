/*
 * Range of longs whose growBy pads each end by a truncated fraction of the span.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class LongRange extends NumericRange<Long>
{
    public LongRange()
    {
        this(0L, 0L);
    }

    public LongRange(Long min, Long max)
    {
        super(min, max, GenericMathFactory.LONG_MATH);
    }

    public LongRange(LongRange range)
    {
        super(range, GenericMathFactory.LONG_MATH);
    }

    @Override
    public void growBy(double minPaddingAsPercent, double maxPaddingAsPercent)
    {
        long diff = getDiff();
        // A zero span pads by each end's own value. Example: 10..30 with 0.25 pads each side by 5
        // and becomes 5..35; the ends are not reordered.
        long newMin = getMin() - (long) ((diff == 0 ? getMin() : diff) * minPaddingAsPercent);
        long newMax = getMax() + (long) ((diff == 0 ? getMax() : diff) * maxPaddingAsPercent);

        setMinMax(newMin, newMax);
    }

    @Override
    public IRange<Long> clone() throws CloneNotSupportedException
    {
        return new LongRange(this);
    }

    @Override
    public final Class<Long> getValueType()
    {
        return Long.class;
    }
}
