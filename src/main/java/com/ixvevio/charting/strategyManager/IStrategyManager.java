package com.ixvevio.charting.strategyManager;

/**
 * Tells the chart's parts which coordinate system they are placed in.
 */
public interface IStrategyManager {
    /**
     * This is a single-method interface, so the 2D surface implements it with a lambda.
     */
    CoordinateSystem getCurrentCoordinateSystem();
}
