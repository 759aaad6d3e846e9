package com.ixvevio.extensions.builders.base;

import android.util.DisplayMetrics;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.data.model.IRange;

/**
 * Fluent builder base for axes; each with* call sets the wrapped axis and returns the concrete
 * builder, and build() returns that axis.
 */
public abstract class AxisCoreBuilder<TAxis extends IAxisCore, TBuilder extends AxisCoreBuilder<TAxis, TBuilder>> {
    /**
     * Every with* call changes this one axis directly; nothing is applied later in build().
     */
    protected final TAxis axis;
    protected final DisplayMetrics displayMetrics;

    protected AxisCoreBuilder(TAxis axis, DisplayMetrics displayMetrics) {
        this.axis = axis;
        this.displayMetrics = displayMetrics;
    }

    public TBuilder withVisibleRange(IRange visibleRange) {
        axis.setVisibleRange(visibleRange);
        return getThis();
    }

    public TBuilder withVisibleRangeLimit(IRange visibleRangeLimit) {
        axis.setVisibleRangeLimit(visibleRangeLimit);
        return getThis();
    }

    /**
     * Returns the same axis each time, so a with* call made after build() still changes the axis
     * already handed out.
     */
    public TAxis build() {
        return axis;
    }

    /**
     * Each subclass returns itself, so chained with* calls keep the concrete builder's type.
     */
    protected abstract TBuilder getThis();
}
