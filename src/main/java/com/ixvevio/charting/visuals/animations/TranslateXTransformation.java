package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Translate animation along X: the points slide sideways by the offset to their place.
 */
public class TranslateXTransformation<T extends XSeriesRenderPassData> extends TranslateColumnsTransformationBase<T> {
    /**
     * Only xCoords is moved, so points slide sideways and keep their y values.
     */
    public TranslateXTransformation(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
    }

    @Override
    protected FloatValues[] columns() {
        return new FloatValues[]{renderPassData.xCoords};
    }
}
