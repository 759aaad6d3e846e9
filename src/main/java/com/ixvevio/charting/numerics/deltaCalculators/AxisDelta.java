/*
 * Holds a mutable pair of minor and major tick spacings and compares two pairs by value.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class AxisDelta<T extends Comparable<T>> implements IAxisDelta<T>
{
	private T minorDelta;
	private T majorDelta;

	public AxisDelta(T minorDelta, T majorDelta)
	{
		this.minorDelta = minorDelta;
		this.majorDelta = majorDelta;
	}

	@Override
    public final T getMajorDelta()
	{
		return majorDelta;
	}

	@Override
    public final T getMinorDelta()
	{
		return minorDelta;
	}
	
	/**
	 * Changes the deltas in place; the delta computers create one AxisDelta and fill it later
	 * through this method.
	 */
	@Override
    public final void setMinorMajorDelta(T minorDelta, T majorDelta)
	{
		this.minorDelta = minorDelta;
		this.majorDelta = majorDelta;
	}

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final AxisDelta<?> axisDelta = (AxisDelta<?>) o;

        // Both fields are dereferenced here and in hashCode, so they must be non-null.
        return minorDelta.equals(axisDelta.minorDelta) && majorDelta.equals(axisDelta.majorDelta);
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal deltas get equal hashes.
        return 31 * minorDelta.hashCode() + majorDelta.hashCode();
    }

    @Override
    public String toString()
    {
        return "AxisDelta{" +
                "minorDelta=" + minorDelta +
                ", majorDelta=" + majorDelta +
                '}';
    }
}
