package com.ixvevio.charting3d.visuals.axes;

/**
 * How the axis cube clips a side of an axis.
 */
public enum AxisSideClipping {
    /**
     * Set separately for the positive and the negative side of an IAxis3D.
     */
    Default, None, VisibleRange
}
