package com.ixvevio.charting.visuals.axes;

/**
 * The room an axis asked for in its last measure: its size across its direction, and space it
 * needs outside its own area on each side.
 */
public final class AxisLayoutState {
    public int axisSize;
    public int additionalLeftSize;
    public int additionalTopSize;
    public int additionalRightSize;
    public int additionalBottomSize;

    /**
     * Run before each measure, so sides a layout manager does not set read as zero.
     */
    public void clear() {
        axisSize = 0;
        additionalLeftSize = 0;
        additionalTopSize = 0;
        additionalRightSize = 0;
        additionalBottomSize = 0;
    }
}
