package com.ixvevio.charting.visuals.axes;

/**
 * Where the title sits relative to the tick labels; Auto puts it on the side away from the chart.
 */
public enum AxisTitlePlacement {
    /**
     * Only Auto depends on the axis; the sides are taken as given.
     */
    Auto,
    Left,
    Top,
    Right,
    Bottom
}
