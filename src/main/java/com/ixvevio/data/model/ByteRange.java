/*
 * Range of byte values that uses byte arithmetic from GenericMathFactory. Its growBy pads each end
 * by a fraction of the span.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class ByteRange extends NumericRange<Byte>
{
    public ByteRange()
    {
        this((byte) 0, (byte) 0);
    }

    public ByteRange(Byte min, Byte max)
    {
        super(min, max, GenericMathFactory.BYTE_MATH);
    }

    public ByteRange(ByteRange range)
    {
        super(range, GenericMathFactory.BYTE_MATH);
    }

    @Override
    public void growBy(double minPaddingAsPercent, double maxPaddingAsPercent)
    {
        byte diff = getDiff();
        // Padding is a fraction of the span, or of the end's own value when the span is zero;
        // 10..20 with 0.1 on both sides becomes 9..21. The results are cast back to byte, and
        // values outside the byte range wrap.
        double newMin = getMin() - ((diff == 0 ? getMin() : diff) * minPaddingAsPercent);
        double newMax = getMax() + ((diff == 0 ? getMax() : diff) * maxPaddingAsPercent);

        setMinMax((byte) newMin, (byte) newMax);
    }

    @Override
    public IRange<Byte> clone() throws CloneNotSupportedException
    {
        return new ByteRange(this);
    }

    @Override
    public final Class<Byte> getValueType()
    {
        return Byte.class;
    }
}
