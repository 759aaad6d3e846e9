package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.common.Size;

/**
 * State shared by everything updated in one render pass.
 */
public class RenderPassState {
    private final Size viewportSize = new Size();

    /**
     * The size of the series area for this pass; the surface sets it before updating the axes.
     */
    public final Size getViewportSize() {
        return viewportSize;
    }
}
