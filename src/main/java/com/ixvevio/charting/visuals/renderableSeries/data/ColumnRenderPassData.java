package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of columns: the coordinate of the line they grow from and their width.
 */
public class ColumnRenderPassData extends XyRenderPassData {
    /**
     * Neither updateCoords nor clear sets this field here; whoever fills the data sets it.
     */
    public float zeroLineCoord;
    public float columnPixelWidth;
}
