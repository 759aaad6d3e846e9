package com.ixvevio.charting3d.visuals.renderableSeries.columns;

import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderPassData3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Pass data of a column series: per column colour and scale, and the column size.
 */
public class ColumnRenderPassData3D extends XyzRenderPassData3D {
    /**
     * Each column has one scale and one colour, while columnSize is shared by all columns.
     */
    public final FloatValues instanceScales = new FloatValues();
    public final IntegerValues colors = new IntegerValues();
    public float columnSize;
}
