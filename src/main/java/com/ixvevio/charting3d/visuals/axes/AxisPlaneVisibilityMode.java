/*
 * Maps each axis plane visibility mode to a fixed integer code and back, so a mode can be passed
 * as a plain int and restored from one.
 */
package com.ixvevio.charting3d.visuals.axes;

public enum AxisPlaneVisibilityMode {
    AxisPlaneVisibilityOneSide(0),
    AxisPlaneVisibilityBackFaceCulled(1),
    AxisPlaneVisibilityManual(2);

    final int nativeValue;

    AxisPlaneVisibilityMode(int nativeValue) {this.nativeValue = nativeValue;}

    /**
     * Reverses nativeValue; any code outside 0 to 2, such as 3, throws
     * UnsupportedOperationException.
     */
    static AxisPlaneVisibilityMode fromNativeValue(int value) {
        switch (value) {
            case 0:
                return AxisPlaneVisibilityOneSide;
            case 1:
                return AxisPlaneVisibilityBackFaceCulled;
            case 2:
                return AxisPlaneVisibilityManual;
            default:
                throw new UnsupportedOperationException("Unsupported AxisPlaneVisibilityMode: " + Integer.toString(value));
        }
    }
}
