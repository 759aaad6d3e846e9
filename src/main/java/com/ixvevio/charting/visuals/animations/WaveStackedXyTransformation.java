package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Wave animation for a stacked series and the top of the series below it.
 */
public class WaveStackedXyTransformation<T extends StackedSeriesRenderPassData> extends WaveColumnsTransformationBase<T> {
    public WaveStackedXyTransformation(Class<T> renderPassDataType, double zeroLine, float durationOfStepData) {
        super(renderPassDataType, zeroLine, durationOfStepData);
    }

    /**
     * The top of the series below rises with this series' top, so the stacked band never turns
     * inside out during the wave.
     */
    @Override
    protected FloatValues[] columns() {
        return new FloatValues[]{renderPassData.yCoords, renderPassData.prevSeriesYCoords};
    }
}
