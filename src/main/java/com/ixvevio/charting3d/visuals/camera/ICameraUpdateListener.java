package com.ixvevio.charting3d.visuals.camera;

/**
 * Told each time the camera is pushed to the engine.
 */
public interface ICameraUpdateListener {
    /**
     * Called on every push of the camera to the engine, with that camera.
     */
    void onCameraUpdated(Camera3D camera);
}
