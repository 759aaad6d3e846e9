package com.ixvevio.charting.visuals.axes;

import com.ixvevio.drawing.common.IDrawable;

/**
 * Draws an axis's title. measure sizes it, layout places it in the axis's own coordinates.
 */
public interface IAxisTitleRenderer extends IAxisRendererCore, IAxisLayoutChangeListener, IDrawable {
    void measure();

    int getMeasuredWidth();

    int getMeasuredHeight();

    /**
     * Bounds are in the axis's own coordinates. The measured size comes from measure.
     */
    void layout(int left, int top, int right, int bottom);
}
