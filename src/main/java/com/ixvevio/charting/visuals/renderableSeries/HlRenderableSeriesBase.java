package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;

/**
 * A series drawn from a high and a low value at each X.
 */
public abstract class HlRenderableSeriesBase extends BaseRenderableSeries {
    /**
     * The render pass data must be HlRenderPassData, so every subclass has high and low columns to
     * fill and draw.
     */
    protected HlRenderableSeriesBase(HlRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitProvider, nearestPointProvider);
    }
}
