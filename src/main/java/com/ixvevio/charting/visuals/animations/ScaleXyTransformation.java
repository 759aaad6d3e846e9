package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Scale animation for a single y series: the y-values grow out of the zero line.
 */
public class ScaleXyTransformation<T extends XyRenderPassData> extends ScaleTransformationBase<T> {
    /**
     * Only yCoords is scaled; X coordinates are left as they are.
     */
    public ScaleXyTransformation(Class<T> renderPassDataType, double zeroLine) {
        super(renderPassDataType, zeroLine);
    }

    /**
     * Subclasses that move more columns replace this list rather than add to it, so they must
     * repeat yCoords.
     */
    @Override
    protected FloatValues[] columns() {
        return new FloatValues[]{renderPassData.yCoords};
    }
}
