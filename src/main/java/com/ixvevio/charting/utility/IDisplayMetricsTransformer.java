package com.ixvevio.charting.utility;

/**
 * Turns device independent pixels into the screen's pixels.
 */
public interface IDisplayMetricsTransformer {
    /**
     * The result is in screen pixels for the display's density.
     */
    float transformFromDeviceIndependentPixels(float value);

    int transformFromDeviceIndependentPixels(int value);
}
