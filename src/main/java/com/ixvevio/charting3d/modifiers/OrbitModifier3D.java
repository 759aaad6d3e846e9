/*
 * Turns scroll gestures into camera orbiting. Horizontal distance is added to the camera's orbital
 * yaw and vertical distance is subtracted from its pitch, both scaled by a degrees-per-pixel
 * factor.
 */
package com.ixvevio.charting3d.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting3d.visuals.camera.ICameraController;

public class OrbitModifier3D extends GestureModifierBase3D {

    /**
     * Passed to checkPointerCounter to decide whether a scroll with the current pointer count
     * orbits the camera.
     */
    private int executeOnPointerCount = -1;

    public final void setExecuteOnPointerCount(int executeOnPointerCount) {
        this.executeOnPointerCount = executeOnPointerCount;
    }

    public final int getExecuteOnPointerCount() {
        return executeOnPointerCount;
    }

    /**
     * With the default 0.2, a 50 pixel scroll changes the angle by 10.
     */
    private float degreesPerPixelSensitivity = 0.2f;

    public final float getDegreesPerPixelSensitivity() {
        return degreesPerPixelSensitivity;
    }

    public final void setDegreesPerPixelSensitivity(float degreesPerPixelSensitivity) {
        this.degreesPerPixelSensitivity = degreesPerPixelSensitivity;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returns true even when the pointer count check fails, so the scroll is reported as
        // consumed either way.
        if (checkPointerCounter(e2, executeOnPointerCount)) {
            orbitCamera(distanceX, distanceY);
        }

        return true;
    }

    private void orbitCamera(float dX, float dY) {
        final ICameraController camera = getCamera();
        // With no camera, nothing changes. Otherwise, with yaw 30 and dX 50 at the default weight,
        // the yaw becomes 40.
        if (camera == null) {
            return;
        }

        final float weight = degreesPerPixelSensitivity;

        camera.setOrbitalYaw(camera.getOrbitalYaw() + dX * weight);
        camera.setOrbitalPitch(camera.getOrbitalPitch() - dY * weight);
    }
}
