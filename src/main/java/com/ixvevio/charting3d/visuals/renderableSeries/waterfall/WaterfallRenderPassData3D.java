package com.ixvevio.charting3d.visuals.renderableSeries.waterfall;

import com.ixvevio.charting3d.visuals.renderableSeries.GridXyzRenderPassData3D;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Pass data of a waterfall: the slice points, the slice value range and the selected slices.
 */
public class WaterfallRenderPassData3D extends GridXyzRenderPassData3D {
    public final DoubleValues slicePoints = new DoubleValues();
    public final IntegerValues selectedSlices = new IntegerValues();
    public double sliceMin;
    public double sliceMax;
}
