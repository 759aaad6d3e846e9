/*
 * Raises both y coordinate columns of a band from the zero line point after point, through the
 * shared column wave logic.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Wave animation for both y series of a band.
 */
public class WaveXyyTransformation<T extends XyyRenderPassData> extends WaveColumnsTransformationBase<T> {
    public WaveXyyTransformation(Class<T> renderPassDataType, double zeroLine, float durationOfStepData) {
        super(renderPassDataType, zeroLine, durationOfStepData);
    }

    @Override
    protected FloatValues[] columns() {
        // The two columns are matched with their saved copies by their position in this array.
        return new FloatValues[]{renderPassData.yCoords, renderPassData.y1Coords};
    }
}
