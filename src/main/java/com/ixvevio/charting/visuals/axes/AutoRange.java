package com.ixvevio.charting.visuals.axes;

/**
 * When an axis fits its visible range to the data.
 */
public enum AutoRange {
    /** Once, when the axis has no valid range of its own yet. */
    Once,
    /** After every data change. */
    Always,
    /** Never; the visible range is left to the user. */
    Never
}
