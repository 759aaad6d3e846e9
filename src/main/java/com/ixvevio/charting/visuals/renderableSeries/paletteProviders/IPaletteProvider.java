package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.core.framework.IAttachable;

/**
 * Gives a series' points their own colours; updated once a render pass, before drawing.
 */
public interface IPaletteProvider extends IAttachable {
    /**
     * Recompute the colours here; the drawing in the same pass then uses them.
     */
    void update();
}
