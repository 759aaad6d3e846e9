package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Translate animation for a stacked series and the top of the series below it.
 */
public class TranslateStackedXyTransformation<T extends StackedSeriesRenderPassData> extends TranslateColumnsTransformationBase<T> {
    public TranslateStackedXyTransformation(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
    }

    /**
     * The top of the series below moves with this series' top, so the stacked band keeps its shape
     * while it slides.
     */
    @Override
    protected FloatValues[] columns() {
        return new FloatValues[]{renderPassData.yCoords, renderPassData.prevSeriesYCoords};
    }
}
