/*
 * Turns pinch gestures into camera zoom. Each scale step becomes a multiplier, which changes the
 * radius of a perspective camera or the ortho width and height of any other camera.
 */
package com.ixvevio.charting3d.modifiers;

import android.view.ScaleGestureDetector;

import com.ixvevio.charting3d.visuals.camera.CameraProjectionMode;
import com.ixvevio.charting3d.visuals.camera.ICameraController;
import com.ixvevio.core.framework.IUpdateSuspender;

public class PinchZoomModifier3D extends ScaleModifierBase3D {

    /**
     * Amplifies each pinch step through the weight scaleFactor * (1 - detector scale) + 1.
     */
    private float scaleFactor = 2f;

    public final float getScaleFactor() {
        return scaleFactor;
    }

    public final void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on with this scale gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // onScale returns true, so the detector treats each step as handled and reports
        // getScaleFactor relative to the previous event. With a detector scale of 1.1 and the
        // default factor 2, the weight is 0.8, which shrinks the radius by 20 percent. A scale of
        // 0.9 gives 1.2.
        final float delta = 1 - detector.getScaleFactor();

        zoomCamera(scaleFactor * delta + 1f);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private void zoomCamera(final float weight) {
        final ICameraController camera = getCamera();

        if (camera == null) {
            return;
        }

        if (camera.getProjectionMode() == CameraProjectionMode.Perspective) {
            camera.setRadius(camera.getRadius() * weight);
        } else {
            // Width and height are both changed under one update suspension. The finally block
            // releases it even if a setter throws.
            IUpdateSuspender or = camera.suspendUpdates();
            try {
                camera.setOrthoWidth(camera.getOrthoWidth() * weight);
                camera.setOrthoHeight(camera.getOrthoHeight() * weight);
            } finally {
                or.dispose();
            }
        }
    }
}
