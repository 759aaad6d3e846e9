package com.ixvevio.charting3d.visuals.renderableSeries.impulse;

import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderPassData3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Pass data of an impulse series: per point marker colour and scale, per stem colour.
 */
public class ImpulseRenderPassData3D extends XyzRenderPassData3D {
    /**
     * Marker colour and scale are stored per point, and columnColors holds one stem colour per
     * point.
     */
    public final IntegerValues pointColors = new IntegerValues();
    public final FloatValues pointScales = new FloatValues();
    public final IntegerValues columnColors = new IntegerValues();
}
