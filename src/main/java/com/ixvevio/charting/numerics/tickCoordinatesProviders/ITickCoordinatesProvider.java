package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

/**
 * Turns an axis's tick values into pixel coordinates on update.
 */
public interface ITickCoordinatesProvider extends IAxisProviderBase {
    /**
     * Holds the coordinates from the last update; read it after updating.
     */
    TickCoordinates getTickCoordinates();
}
