package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;

/**
 * Sweep animation for a band: both lines are drawn up to the moving line.
 */
public class SweepXyyTransformation<T extends XyyRenderPassData> extends SweepXyTransformation<T> {
    /**
     * Only xCoords is moved, as in the parent class; neither y column is changed.
     */
    public SweepXyyTransformation(Class<T> renderPassDataType) {
        super(renderPassDataType);
    }
}
