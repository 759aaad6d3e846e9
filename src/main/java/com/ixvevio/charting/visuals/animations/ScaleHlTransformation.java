/*
 * Gives the scale transformation base the high and low coordinate columns of HL render pass data.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Scale animation for high and low values.
 */
public class ScaleHlTransformation<T extends HlRenderPassData> extends ScaleTransformationBase<T> {
    public ScaleHlTransformation(Class<T> renderPassDataType, double zeroLine) {
        super(renderPassDataType, zeroLine);
    }

    @Override
    protected FloatValues[] columns() {
        // Built anew on each call from the render pass data currently held, high first.
        return new FloatValues[]{renderPassData.highCoords, renderPassData.lowCoords};
    }
}
