package com.ixvevio.extensions.builders.base;

import android.util.DisplayMetrics;

import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.data.model.IRange;

/**
 * Configures one axis instance given at construction; each setter applies to that instance
 * immediately.
 */
public abstract class AxisCoreBuilder<TAxis extends AxisCore<?>, TBuilder extends AxisCoreBuilder<TAxis, TBuilder>> {
    protected final TAxis axis;

    protected final DisplayMetrics displayMetrics;

    protected AxisCoreBuilder(TAxis axis, DisplayMetrics displayMetrics) {
        this.axis = axis;
        this.displayMetrics = displayMetrics;
    }

    protected abstract TBuilder getThis();

    public TAxis build() {
        return axis;
    }

    public TBuilder withVisibleRange(IRange visibleRange) {
        axis.setVisibleRange(visibleRange);
        return getThis();
    }

    public TBuilder withVisibleRangeLimit(IRange visibleRangeLimit) {
        axis.setVisibleRangeLimit(visibleRangeLimit);
        return getThis();
    }
}
