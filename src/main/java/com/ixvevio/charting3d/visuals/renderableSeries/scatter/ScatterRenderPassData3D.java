package com.ixvevio.charting3d.visuals.renderableSeries.scatter;

import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderPassData3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Pass data of a scatter series: per point marker colour and size.
 */
public class ScatterRenderPassData3D extends XyzRenderPassData3D {
    /**
     * Each point has one marker colour and one marker size.
     */
    public final IntegerValues pointColors = new IntegerValues();
    public final FloatValues pointSizes = new FloatValues();
}
