package com.ixvevio.charting3d.visuals.axes;

/**
 * On which sides of an axis plane the engine draws labels; nativeValue is the engine's code.
 */
public enum AxisPlaneDrawLabelsMode {
    AxisPlaneDrawLabelsBoth(0),
    AxisPlaneDrawLabelsLocalX(1),
    AxisPlaneDrawLabelsLocalY(2),
    AxisPlaneDrawLabelsHidden(3);

    final int nativeValue;

    AxisPlaneDrawLabelsMode(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    /**
     * Maps an engine code back to its constant. Any code other than 0 to 3 throws
     * UnsupportedOperationException.
     */
    static AxisPlaneDrawLabelsMode fromNativeValue(int value) {
        for (AxisPlaneDrawLabelsMode mode : values()) {
            if (mode.nativeValue == value) return mode;
        }
        throw new UnsupportedOperationException("Unsupported AxisPlaneDrawLabelsMode: " + value);
    }
}
