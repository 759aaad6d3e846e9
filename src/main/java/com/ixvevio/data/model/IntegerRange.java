/*
 * Range of ints whose growBy pads each end by a truncated fraction of the span.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class IntegerRange extends NumericRange<Integer>
{
    public IntegerRange()
    {
        this(0, 0);
    }

    public IntegerRange(Integer min, Integer max)
    {
        super(min, max, GenericMathFactory.INTEGER_MATH);
    }

    public IntegerRange(IntegerRange range)
    {
        super(range, GenericMathFactory.INTEGER_MATH);
    }

    @Override
    public void growBy(double minPaddingAsPercent, double maxPaddingAsPercent)
    {
        int diff = getDiff();
        // Each padding is truncated toward zero, and a zero span pads by each end's own value, so
        // 3..3 with 0.5 becomes 2..4. The ends are not reordered afterwards.
        int newMin = getMin() - (int)((diff == 0 ? getMin() : diff) * minPaddingAsPercent);
        int newMax = getMax() + (int)((diff == 0 ? getMax() : diff) * maxPaddingAsPercent);
        setMinMax(newMin, newMax);
    }

    @Override
    public IRange<Integer> clone() throws CloneNotSupportedException
    {
        return new IntegerRange(this);
    }

    @Override
    public final Class<Integer> getValueType()
    {
        return Integer.class;
    }
}
