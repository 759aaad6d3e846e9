package com.ixvevio.charting.visuals.axes;

/**
 * Defines the orientation of the Axis title to adjust the title text according to the Axis.
 */
public enum AxisTitleOrientation {

    /**
     * Horizontal Axis title orientation
     */
    Horizontal,

    /**
     * Vertical Axis title orientation
     */
    Vertical,

    /**
     * Vertical flipped Axis title orientation
     */
    VerticalFlipped,

    /**
     * Axis title orientation is defined automatically depending on the Axis orientation
     */
    Auto

}
