/*
 * Slides the high and low coordinate columns of HL data into place together, using the shared
 * column translate logic.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Translate animation for high and low values.
 */
public class TranslateHlTransformation<T extends HlRenderPassData> extends TranslateColumnsTransformationBase<T> {
    public TranslateHlTransformation(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
    }

    @Override
    protected FloatValues[] columns() {
        // Both columns are shifted back by the same offset at the start.
        return new FloatValues[]{renderPassData.highCoords, renderPassData.lowCoords};
    }
}
