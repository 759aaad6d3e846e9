package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;

/**
 * Base class for building {@link IRangeCalculationHelper} implementations for axes
 */
public abstract class RangeCalculatorHelperBase<T extends Comparable<T>, TAxis extends IAxisCore> implements IRangeCalculationHelperBase<T> {

    /**
     * Fraction used to widen a zero-width range before GrowBy.
     */
    protected static final double ZERO_RANGE_GROW_BY = 0.01d;

    private final Class<TAxis> axisType;

    /**
     * Tracks the current attachment state
     */
    private boolean attached;

    /**
     * This must be attached to the object before it can be used
     */
    protected TAxis axis;

    /**
     * Volatile so a change notification from another thread is seen by the next read.
     */
    private volatile boolean dataRangeDirty;
    private volatile boolean maximumRangeDirty;

    /**
     * This is the IRange object that will hold the current data range computed by RangeCalculationHelper
     */
    protected final IRange<T> dataRange;
    protected final IRange<T> maximumRange;
    protected final IMath<T> math;

    protected RangeCalculatorHelperBase(Class<TAxis> axisType, IRange<T> maximumRange, IRange<T> dataRange, IMath<T> math) {
        this.axisType = axisType;
        this.maximumRange = maximumRange;
        this.dataRange = dataRange;
        this.math = math;
    }

    /**
     * Attaches the item to the common service container
     *
     * @param services the container containing required services
     */
    @Override
    public void attachTo(IServiceContainer services) {
        // Marks both caches dirty so the first read after attaching recomputes.
        this.axis = services.getService(axisType);
        attached = true;
        onDataRangeChanged();
    }

    /**
     * Updates the current data range
     */
    protected abstract void updateDataRange(IRange<T> dataRange);

    /**
     * Detaches an item
     */
    @Override
    public void detach() {
        attached = false;
        axis = null;
    }

    /**
     * Returns a value indicating whether the object is attached
     *
     * @return true if the object is attached
     */
    @Override
    public final boolean isAttached() {
        return attached;
    }

    /**
     * The data range corresponds to the largest & smallest values of data series attached to the axis
     * Being relatively expensive to compute, the result is cached
     *
     * @param forceCacheUpdate if true, forces recalculation of the data range
     * @return the data range as an {@link IRange} object
     */
    @Override
    public final IRange<T> getDataRange(boolean forceCacheUpdate) {
        // if dataRange is invalid, recompute the range. Otherwise return a cached copy
        if (this.dataRangeDirty || forceCacheUpdate) {
            try {
                updateDataRange(dataRange);
            } finally {
                // Cleared in finally so a throwing update is not retried until the next change or
                // forced read.
                this.dataRangeDirty = false;
            }
        }
        return dataRange;
    }

    /**
     * Gets the maximum range of data in the axis
     *
     * @param forceCacheUpdate if true, forces recalculation of the data range
     * @return the maximum range of data in the axis
     */
    @Override
    public final IRange<T> getMaximumRange(boolean forceCacheUpdate) {

        // if maximumRange is invalid, recompute the range. Otherwise return a cached copy
        if (maximumRangeDirty || forceCacheUpdate) {
            try {
                updateMaximumRange(maximumRange, forceCacheUpdate);
            } finally {
                this.maximumRangeDirty = false;
            }
        }

        return maximumRange;
    }

    protected void updateMaximumRange(IRange<T> maximumRange, boolean forceCacheUpdate) {

        // Reset to undefined; when detached it is filled from the visible or default range below.
        maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);

        if (attached) {

            // Copies the data range into maximumRange, leaving the cached data range untouched.
            maximumRange.set(getDataRange(forceCacheUpdate));

            // Zero span is widened before growth, else proportional GrowBy adds nothing.
            if (maximumRange.getIsZero()) {
                coerceZeroRange(maximumRange);
            }

            IRange<Double> growBy = axis.getGrowBy();
            if (growBy != null) {
                growBy(maximumRange, growBy);
            }
        }

        if (!maximumRange.getIsDefined()) {
            coerceUndefinedRange(maximumRange);
        }
    }

    protected void coerceZeroRange(IRange<T> range) {
        range.growBy(ZERO_RANGE_GROW_BY, ZERO_RANGE_GROW_BY);
    }

    protected void growBy(IRange<T> range, IRange<Double> growBy) {
        range.growBy(growBy.getMin(), growBy.getMax());
    }

    protected void coerceUndefinedRange(IRange<T> range) {
        // Falls back to the visible range, then the default non-zero range when it is undefined.
        IRange visibleRange = axis.getVisibleRange();
        if (visibleRange == null || !visibleRange.getIsDefined()) {
            visibleRange = axis.getDefaultNonZeroRange();
        }
        range.setMinMaxDouble(visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
    }

    /**
     * Notifies if the data range has been changed
     */
    @Override
    public void onDataRangeChanged() {
        dataRangeDirty = true;
        maximumRangeDirty = true;
    }
}
