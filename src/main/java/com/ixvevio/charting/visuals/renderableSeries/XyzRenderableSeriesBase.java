package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;

/**
 * A series drawn from X, Y and a Z value at each point.
 */
public abstract class XyzRenderableSeriesBase extends BaseRenderableSeries {
    /**
     * Adds nothing to the base except fixing the render pass data type to XyzRenderPassData.
     */
    protected XyzRenderableSeriesBase(XyzRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitProvider, nearestPointProvider);
    }
}
