/*
 * Range of int indexes that counts as defined only when both ends are non-negative. Its growBy
 * truncates the padding to whole numbers and keeps the ends ordered.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class IndexRange extends NumericRange<Integer>
{
    public IndexRange()
    {
        this(0, 0);
    }

    public IndexRange(Integer min, Integer max)
    {
        super(min, max, GenericMathFactory.INTEGER_MATH);
    }

    public IndexRange(IndexRange range)
    {
        super(range, GenericMathFactory.INTEGER_MATH);
    }

    @Override
    public boolean getIsDefined()
    {
        // Negative ends make the range undefined even when the base check passes.
        return super.getIsDefined() && getMin() >= 0 && getMax() >= 0;
    }

    @Override
    public void growBy(double minPaddingAsPercent, double maxPaddingAsPercent)
    {
        int diff = getDiff();
        boolean isZero = getIsZero();

        // Each padding is truncated to int before it is applied, so 0..10 with 0.15 pads by 1 and
        // becomes -1..11. A zero span pads by each end's own value.
        int newMin = getMin() - (int)((isZero ? getMin() : diff) * minPaddingAsPercent);
        int newMax = getMax() + (int)((isZero ? getMax() : diff) * maxPaddingAsPercent);

        // Reorders the ends when padding crosses them, as happens with a negative zero-span range.
        if (newMin >= newMax)
        {
            int tmp = newMin;
            newMin = newMax;
            newMax = tmp;
        }

        setMinMax(newMin, newMax);
    }

    @Override
    public IRange<Integer> clone() throws CloneNotSupportedException
    {
        return new IndexRange(this);
    }

    @Override
    public final Class<Integer> getValueType()
    {
        return Integer.class;
    }
}
