package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;

/**
 * Scale animation for Xyz data: the y-values grow out of the zero line as for Xy data.
 */
public class ScaleXyzTransformation<T extends XyzRenderPassData> extends ScaleXyTransformation<T> {
    /**
     * Only yCoords is scaled, as for Xy data; the z values are not touched.
     */
    public ScaleXyzTransformation(Class<T> renderPassDataType, double zeroLine) {
        super(renderPassDataType, zeroLine);
    }
}
