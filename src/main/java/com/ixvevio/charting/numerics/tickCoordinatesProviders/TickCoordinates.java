/*
 * Holds two reusable float lists for the pixel positions of major and minor ticks; the getters
 * return the lists themselves for filling in place, and clear empties both before a new pass.
 */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.core.model.FloatValues;

/**
 * The pixel coordinates of an axis's major and minor ticks.
 */
public final class TickCoordinates {
    private final FloatValues majorTickCoordinates = new FloatValues();
    private final FloatValues minorTickCoordinates = new FloatValues();

    public FloatValues getMajorTickCoordinates() {
        return majorTickCoordinates;
    }

    public FloatValues getMinorTickCoordinates() {
        return minorTickCoordinates;
    }

    public void clear() {
        majorTickCoordinates.clear();
        minorTickCoordinates.clear();
    }
}
