package com.ixvevio.charting3d.visuals.renderableSeries;


/**
 * Pass data of a grid series: the X, Y, Z values and coordinates of countX by countZ points.
 */
public class GridXyzRenderPassData3D extends XyzRenderPassData3D {
    /**
     * The points form a countX by countZ grid, which makes countX * countZ points in all.
     */
    public int countX;
    public int countZ;
}
