/*
 * Projection modes, each carrying the integer code syncToTsrCamera sends natively.
 */
package com.ixvevio.charting3d.visuals.camera;

public enum CameraProjectionMode {
    Perspective(0),
    Orthogonal(1);

    final int tsrValue;
    CameraProjectionMode(final int tsrCameraProjectionMode) {
        this.tsrValue = tsrCameraProjectionMode;
    }
}
