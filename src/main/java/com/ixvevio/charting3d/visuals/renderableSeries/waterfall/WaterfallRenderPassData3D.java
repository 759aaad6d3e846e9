package com.ixvevio.charting3d.visuals.renderableSeries.waterfall;

import com.ixvevio.charting3d.visuals.renderableSeries.YSeriesRenderPassData3D;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Pass data of a waterfall: countX by countZ Y values (only they become coordinates), the X
 * positions of the slice points, the Z range the slices spread over and the selected slices.
 */
public class WaterfallRenderPassData3D extends YSeriesRenderPassData3D {
    /**
     * With countX 100 and countZ 20 there are 2000 Y values, forming 20 slices of 100 points each.
     * The slices spread from sliceMin to sliceMax in Z.
     */
    public int countX;
    public int countZ;
    public final DoubleValues slicePoints = new DoubleValues();
    public final IntegerValues selectedSlices = new IntegerValues();
    public double sliceMin;
    public double sliceMax;
}
