/*
 * Range of doubles that tests for zero through DoubleUtil.isZero instead of exact comparison. Its
 * growBy keeps the ends ordered and widens a range collapsed at zero to -1..1.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

public class DoubleRange extends NumericRange<Double>
{
    public DoubleRange()
    {
        this(0.0, 0.0);
    }

    public DoubleRange(Double min, Double max)
    {
        super(min, max, GenericMathFactory.DOUBLE_MATH);
    }

    public DoubleRange(DoubleRange range)
    {
        super(range, GenericMathFactory.DOUBLE_MATH);
    }

    @Override
    public boolean getIsZero()
    {
        return DoubleUtil.isZero(getDiff().doubleValue());
    }

    @Override
    public void growBy(double minPaddingAsPercent, double maxPaddingAsPercent)
    {
        double diff = getDiff().doubleValue();
        boolean isZero = getIsZero();

        // A zero span pads by each end's own value, so 5..5 with 0.1 becomes 4.5..5.5.
        double newMin = getMin().doubleValue() - ((isZero ? getMin().doubleValue() : diff) * minPaddingAsPercent);
        double newMax = getMax().doubleValue() + ((isZero ? getMax().doubleValue() : diff) * maxPaddingAsPercent);

        // Reorders the ends if padding crossed them: -5..-5 with 0.1 gives -4.5 and -5.5, which
        // become -5.5..-4.5.
        if (newMin >= newMax)
        {
            double tmp = newMin;
            newMin = newMax;
            newMax = tmp;
        }

        // A 0..0 range pads to 0..0, so it is replaced with -1..1.
        if(DoubleUtil.isZero(newMin - newMax) && DoubleUtil.isZero(newMin))
        {
            newMin = -1.0;
            newMax = 1.0;
        }

        setMinMax(newMin, newMax);
    }

    @Override
    public IRange<Double> clone() throws CloneNotSupportedException
    {
        return new DoubleRange(this);
    }

    @Override
    public final Class<Double> getValueType()
    {
        return Double.class;
    }
}
