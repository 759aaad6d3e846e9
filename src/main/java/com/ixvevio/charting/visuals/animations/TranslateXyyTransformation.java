/*
 * Slides both y coordinate columns of a band into place together through the shared column
 * translate logic.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Translate animation for both y series of a band.
 */
public class TranslateXyyTransformation<T extends XyyRenderPassData> extends TranslateColumnsTransformationBase<T> {
    public TranslateXyyTransformation(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
    }

    @Override
    protected FloatValues[] columns() {
        // Element order matters, because each column is matched with its saved copy by array
        // index.
        return new FloatValues[]{renderPassData.yCoords, renderPassData.y1Coords};
    }
}
