package com.ixvevio.charting3d.visuals.axes;

/**
 * The direction of a 3D axis in the world.
 */
public enum AxisDirection3D {
    /**
     * Chosen per axis through setAxisDirection3D.
     */
    XAxis, YAxis, ZAxis
}
