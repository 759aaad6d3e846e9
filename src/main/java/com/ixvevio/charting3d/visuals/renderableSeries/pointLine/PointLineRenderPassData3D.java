package com.ixvevio.charting3d.visuals.renderableSeries.pointLine;

import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderPassData3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Pass data of a point-line series: per point marker colour and size, per point line colour.
 */
public class PointLineRenderPassData3D extends XyzRenderPassData3D {
    /**
     * Each list has one entry per point: marker colour, marker size and line colour.
     */
    public final IntegerValues pointColors = new IntegerValues();
    public final FloatValues pointSizes = new FloatValues();
    public final IntegerValues lineColors = new IntegerValues();
}
