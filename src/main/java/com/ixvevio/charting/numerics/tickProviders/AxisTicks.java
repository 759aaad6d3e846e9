/*
 * Holds one tick result for an axis: major and minor tick values, one culling priority per major
 * tick, and whether the first major tick is even. The lists are created once and handed out live,
 * so callers fill and clear them in place.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

public final class AxisTicks implements ICleanable {

    private final DoubleValues majorTicks;
    private final DoubleValues minorTicks;
    private final IntegerValues cullingPriorities;
    private boolean firstMajorTickEven;

    public AxisTicks() {
        majorTicks = new DoubleValues();
        minorTicks = new DoubleValues();
        cullingPriorities = new IntegerValues();
    }

    @Override
    public void clear() {
        // firstMajorTickEven is not reset here; it keeps its last value until it is set again.
        majorTicks.clear();
        minorTicks.clear();
        cullingPriorities.clear();
    }

    public final DoubleValues getMajorTicks() {
        return majorTicks;
    }

    public final DoubleValues getMinorTicks() {
        return minorTicks;
    }

    public final IntegerValues getCullingPriorities() {
        return cullingPriorities;
    }

    public final boolean isFirstMajorTickEven() {
        return firstMajorTickEven;
    }

    public final void setIsFirstMajorTickEven(boolean firstMajorTickEven) {
        this.firstMajorTickEven = firstMajorTickEven;
    }

    public final boolean isEmpty() {
        // Culling priorities are ignored, so a holder that has only priorities still counts as
        // empty.
        return majorTicks.size() == 0 && minorTicks.size() == 0;
    }
}
