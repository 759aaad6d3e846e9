package com.ixvevio.charting.visuals.renderableSeries;

/**
 * How a line meets a NaN value: a gap, or a line joining the points on both sides.
 */
public enum LineDrawMode {
    /**
     * The line breaks at each NaN.
     */
    Gaps,
    ClosedLines
}
