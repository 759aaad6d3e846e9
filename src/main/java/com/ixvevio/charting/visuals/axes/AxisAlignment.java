package com.ixvevio.charting.visuals.axes;

/**
 * The side of the chart an axis is placed on; Auto puts X axes at the bottom and Y axes on the
 * right.
 */
public enum AxisAlignment {
    /**
     * Resolved to a side at layout; the other values are used as given.
     */
    Auto,
    Left,
    Top,
    Right,
    Bottom
}
