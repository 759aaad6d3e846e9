package com.ixvevio.charting.strategyManager;

/**
 * The coordinate system a chart places its parts in.
 */
public enum CoordinateSystem {
    /**
     * The only value; the 2D surface always reports it.
     */
    Cartesian
}
