package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;

/**
 * State shared by everything updated in one render pass.
 */
public class RenderPassState {
    /**
     * One Size instance for the object's whole life; callers get it rather than a copy, so they
     * see later changes.
     */
    private final Size viewportSize = new Size();

    /**
     * The size of the series area for this pass; the surface sets it before updating the axes.
     */
    public final Size getViewportSize() {
        return viewportSize;
    }

    /**
     * Tells the axis (when there is one) that the data range it shows changed.
     */
    public final void notifyDataRangeChanged(IAxis axis) {
        if (axis != null) {
            axis.onDataRangeChanged();
        }
    }
}
