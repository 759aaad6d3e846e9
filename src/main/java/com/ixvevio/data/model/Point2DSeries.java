package com.ixvevio.data.model;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Points kept by a resampler: their x and y values and the data indices they came from.
 */
public final class Point2DSeries {
    public final DoubleValues xValues;
    public final DoubleValues yValues;
    public final IntegerValues indices;

    /**
     * Creates and owns its own three lists.
     */
    public Point2DSeries() {
        this(new DoubleValues(), new DoubleValues(), new IntegerValues());
    }

    /**
     * Writes into the given lists, which stay owned by the caller.
     */
    public Point2DSeries(DoubleValues xValues, DoubleValues yValues, IntegerValues indices) {
        // Nothing is copied, so writes here show in the caller's lists and the other way round.
        this.xValues = xValues;
        this.yValues = yValues;
        this.indices = indices;
    }

    /**
     * Clears all three lists together so x, y and indices stay in step.
     */
    public void clear() {
        xValues.clear();
        yValues.clear();
        indices.clear();
    }

    public void disposeItems() {
        xValues.disposeItems();
        yValues.disposeItems();
        indices.disposeItems();
    }
}
