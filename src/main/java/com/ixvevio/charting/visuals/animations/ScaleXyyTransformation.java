/*
 * Scales both y coordinate columns of a band toward the zero line, reusing the Xy scale logic with
 * a second column.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Scale animation for both y series of a band.
 */
public class ScaleXyyTransformation<T extends XyyRenderPassData> extends ScaleXyTransformation<T> {
    public ScaleXyyTransformation(Class<T> renderPassDataType, double zeroLine) {
        super(renderPassDataType, zeroLine);
    }

    @Override
    protected FloatValues[] columns() {
        // Each column is matched with its saved copy by array index.
        return new FloatValues[]{renderPassData.yCoords, renderPassData.y1Coords};
    }
}
