package com.ixvevio.charting.visuals.axes;

/**
 * A category axis over dates; one bar covers getBarTimeFrame seconds.
 */
public interface ICategoryDateAxis extends IAxis {
    /**
     * The time span of one bar in seconds; negative means it is worked out from the data.
     */
    double getBarTimeFrame();
}
