/*
 * Range of floats whose growBy does its padding arithmetic in float and checks for a zero span
 * through DoubleUtil.isZero.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

public class FloatRange extends NumericRange<Float>
{
    public FloatRange()
    {
        this(0f, 0f);
    }

    public FloatRange(Float min, Float max)
    {
        super(min, max, GenericMathFactory.FLOAT_MATH);
    }

    public FloatRange(FloatRange range)
    {
        super(range, GenericMathFactory.FLOAT_MATH);
    }

    @Override
    public boolean getIsZero()
    {
        return DoubleUtil.isZero(getDiff());
    }

    @Override
    public void growBy(double minPaddingAsPercent, double maxPaddingAsPercent)
    {
        float diff = getDiff();
        boolean isZero = getIsZero();

        // A zero span pads by each end's own value, and the ends are not reordered afterwards.
        // Example: 0..10 with 0.1 becomes -1..11, while -5..-5 with 0.1 becomes -4.5..-5.5.
        float newMin = getMin() - (isZero ? getMin() : diff) * (float) minPaddingAsPercent;
        float newMax = getMax() + (isZero ? getMax() : diff) * (float) maxPaddingAsPercent;

        setMinMax(newMin, newMax);
    }

    @Override
    public IRange<Float> clone() throws CloneNotSupportedException
    {
        return new FloatRange(this);
    }

    @Override
    public final Class<Float> getValueType()
    {
        return Float.class;
    }
}
