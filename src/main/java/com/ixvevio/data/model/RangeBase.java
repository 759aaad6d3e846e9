/*
 * Holds a mutable min and max pair of comparable values and does its arithmetic through an IMath
 * supplied by each subclass. Every setter ends in setMinMaxForced, setMax or setMin, which store
 * the new ends and then pass the old and new ends plus a change type to each observer. setMinMax,
 * set, union, both clips, setMinMaxDouble and setMinMaxWithLimit skip notification when both ends
 * are unchanged. Ends are never reordered here, so min can exceed max, which getIsMinMaxValid
 * reports.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.numerics.math.IMath;

import java.util.ArrayList;
import java.util.Objects;

public abstract class RangeBase<T extends Comparable<T>> implements IRange<T>
{
    private T max;
    private T min;
    private final ArrayList<IRangeChangeObserver<T>> observers = new ArrayList<IRangeChangeObserver<T>>();

    protected final IMath<T> math;

    protected RangeBase(T min, T max, IMath<T> math)
    {
        this.max = max;
        this.min = min;
        this.math = math;
    }

    /**
     * Copies the other range's ends, not its observers.
     */
    protected RangeBase(RangeBase<T> range, IMath<T> math)
    {
        this(range.min, range.max, math);
    }

    @Override
    public final IMath<T> getMath()
    {
        return math;
    }

    @Override
    public abstract IRange<T> clone() throws CloneNotSupportedException;

    @Override
    public final T getMax()
    {
        return max;
    }

    @Override
    public final void setMax(T max)
    {
        // Objects.equals accepts null ends; setting an equal value sends no notification.
        if (Objects.equals(this.max, max)) return;

        T oldMax = this.max;
        this.max = max;
        // change type 1: only max changed
        notifyRangeChanged(min, oldMax, min, this.max, 1);
    }

    @Override
    public final T getMin()
    {
        return min;
    }

    @Override
    public final void setMin(T min)
    {
        if (Objects.equals(this.min, min)) return;

        T oldMin = this.min;
        this.min = min;
        // change type 2: only min changed
        notifyRangeChanged(oldMin, max, min, max, 2);
    }

    /**
     * Computes max minus min through the subclass math; subclasses unbox this result for their
     * padding sums.
     */
    @Override
    public T getDiff()
    {
        return math.subtract(max, min);
    }

    @Override
    public final void setMinMax(T min, T max)
    {
        if (Objects.equals(this.min, min) && Objects.equals(this.max, max))
            return;
        setMinMaxForced(min, max);
    }

    /**
     * Notifies observers even when nothing changed, unlike setMinMax.
     */
    @Override
    public final void setMinMaxForced(T min, T max)
    {
        T oldMin = this.min;
        T oldMax = this.max;

        this.min = min;
        this.max = max;
        // change type 0: min and max changed
        notifyRangeChanged(oldMin, oldMax, this.min, this.max, 0);
    }

    @Override
    public final void set(IRange<T> range)
    {
        setMinMax(range.getMin(), range.getMax());
    }

    @Override
    public final void setMinMaxWithLimit(double min, double max, IRange<T> limitRange)
    {
        // Clamps the requested ends into the limit range as doubles before converting them, so
        // 5..50 limited to 10..40 becomes 10..40. The ends are not reordered after clamping.
        min = Math.max(min, limitRange.getMinAsDouble());
        max = Math.min(max, limitRange.getMaxAsDouble());
        setMinMaxDouble(min, max);
    }

    @Override
    public final void setMinMaxDouble(double min, double max)
    {
        setMinMax(math.fromDouble(min), math.fromDouble(max));
    }

    @Override
    public final void setMinMaxDoubleForced(double min, double max)
    {
        setMinMaxForced(math.fromDouble(min), math.fromDouble(max));
    }

    @Override
    public boolean getIsDefined()
    {
        return ComparableUtil.isDefined(min) && ComparableUtil.isDefined(max);
    }

    @Override
    public boolean getIsZero()
    {
        // Compares exactly with the math zero; DoubleRange and FloatRange override this with
        // DoubleUtil.isZero.
        return getDiff().compareTo(math.getZeroValue()) == 0;
    }

    @Override
    public final boolean getIsMinMaxValid()
    {
        // Calls compareTo on the ends, so this method and isValueWithinRange need non-null min and
        // max. Both ends are inclusive.
        return min.compareTo(max) <= 0;
    }

    @Override
    public final boolean isValueWithinRange(T value)
    {
        return min.compareTo(value) <= 0 && max.compareTo(value) >= 0;
    }

    @Override
    public final void union(IRange<T> range)
    {
        union(range.getMin(), range.getMax());
    }

    /**
     * Widens the range to cover both inputs, so 2..5 united with 4..9 gives 2..9.
     */
    @Override
    public final void union(T min, T max)
    {
        setMinMax(
                ComparableUtil.min(this.min, min),
                ComparableUtil.max(this.max, max)
        );
    }

    @Override
    public final void clipTo(IRange<T> clipRange)
    {
        final T newMin = clipRange.getMin();
        final T newMax = clipRange.getMax();

        clipBounds(newMin, newMax);
    }

    @Override
    public final void clipTo(IRange<T> clipRange, RangeClipMode clipMode)
    {
        final T newMin;
        final T newMax;

        // Min mode clips only the lower end and Max mode only the upper end; any other mode clips
        // both.
        switch (clipMode)
        {
            case Min:
                newMin = clipRange.getMin();
                newMax = this.max;
                break;
            case Max:
                newMin = this.min;
                newMax = clipRange.getMax();
                break;
            default:
                newMin = clipRange.getMin();
                newMax = clipRange.getMax();
                break;
        }

        clipBounds(newMin, newMax);
    }

    /**
     * Raises min to newMin and caps it at newMax, then lowers max to newMax while keeping the
     * upper end at least newMin. Example: 2..8 clipped to 5..10 gives 5..8, and 2..4 clipped to
     * 5..10 gives 5..5.
     */
    private void clipBounds(T newMin, T newMax)
    {
        T clippedMin;

        if (math.compare(min, newMin) < 0)
        {
            clippedMin = newMin;
        }
        else
        {
            clippedMin = min;
        }

        if (math.compare(clippedMin, newMax) > 0)
        {
            clippedMin = newMax;
        }

        if (math.compare(max, newMax) <= 0)
        {
            newMax = max;
        }

        // the upper bound is compared against the requested lower bound
        setMinMax(clippedMin, math.compare(newMax, newMin) >= 0 ? newMax : newMin);
    }

    /**
     * Equal only to an object of the same concrete class with equal ends; observers and math are
     * ignored, which matches hashCode.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RangeBase<?> range = (RangeBase<?>) o;

        if (!max.equals(range.max)) return false;
        return min.equals(range.min);

    }

    @Override
    public int hashCode()
    {
        int result = max.hashCode();
        result = 31 * result + min.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        return String.format("%s (Min = %s, Max = %s)", getClass().toString(), min.toString(), max.toString());
    }

    @Override
    public final void addRangeChangeObserver(IRangeChangeObserver<T> observer)
    {
        // Duplicates are ignored. The observer list shares this object's monitor with
        // notifyRangeChanged and removeRangeChangeObserver.
        Guard.notNull(observer, "observer");

        synchronized (this)
        {
            if (!observers.contains(observer))
                observers.add(observer);
        }
    }

    /**
     * Runs while holding this range's monitor, so observer callbacks execute under that lock.
     */
    private synchronized void notifyRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changeType)
    {
        // Iterates a copy, so observers added or removed during the loop do not change this pass.
        for (IRangeChangeObserver<T> observer : new ArrayList<IRangeChangeObserver<T>>(observers))
            observer.onRangeChanged(oldMin, oldMax, newMin, newMax, changeType);
    }

    @Override
    public final synchronized void removeRangeChangeObserver(IRangeChangeObserver<T> observer)
    {
        observers.remove(observer);
    }
}
