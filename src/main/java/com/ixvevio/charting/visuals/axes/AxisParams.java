package com.ixvevio.charting.visuals.axes;

/**
 * The axis geometry a coordinate calculator is built from.
 */
public final class AxisParams {
    public boolean flipCoordinates;
    /**
     * An X axis may be vertical, so isXAxis and isHorizontalAxis are set separately.
     */
    public boolean isXAxis;
    public boolean isHorizontalAxis;
    /** The axis length in pixels. */
    public int viewportDimension;
    /** The axis start relative to the series area, in pixels. */
    public int offset;
}
