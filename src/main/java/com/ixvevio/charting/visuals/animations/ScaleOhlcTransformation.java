/*
 * Extends the high and low scale animation to all four price columns of OHLC render pass data.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Scale animation for the four prices of OHLC data.
 */
public class ScaleOhlcTransformation<T extends OhlcRenderPassData> extends ScaleHlTransformation<T> {
    public ScaleOhlcTransformation(Class<T> renderPassDataType, double zeroLine) {
        super(renderPassDataType, zeroLine);
    }

    @Override
    protected FloatValues[] columns() {
        // Replaces the parent's pair instead of adding to it, in the order open, high, low, close.
        return new FloatValues[]{renderPassData.openCoords, renderPassData.highCoords, renderPassData.lowCoords, renderPassData.closeCoords};
    }
}
