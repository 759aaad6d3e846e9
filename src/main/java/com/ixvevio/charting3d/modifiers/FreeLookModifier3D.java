/*
 * Turns a drag with the configured number of pointers into a free-look camera rotation: the camera
 * position stays put while its target swings around it. Each scroll step converts the pixel
 * distances into angles using degreesPerPixelSensitivity. It rotates the camera's forward vector
 * by those angles and places the new target radius units along it. Camera updates are suspended
 * for the whole step and resumed in a finally block.
 */
package com.ixvevio.charting3d.modifiers;

import android.opengl.Matrix;
import android.view.MotionEvent;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.visuals.camera.ICameraController;
import com.ixvevio.core.framework.IUpdateSuspender;

public class FreeLookModifier3D extends GestureModifierBase3D{
    /**
     * Degrees of rotation per pixel of scroll. At 0.2, a 50-pixel drag turns the view by 10
     * degrees.
     */
    private float degreesPerPixelSensitivity = 0.2f;

    private int executeOnPointerCount = 1;

    public final void setExecuteOnPointerCount(int val) {
        executeOnPointerCount = val;
    }

    public final int getExecuteOnPointerCount() {
        return executeOnPointerCount;
    }

    /**
     * Scratch matrix and vector reused on every step. The field this.forward is separate from the
     * local forward read from the camera.
     */
    private final float[] viewMatrix = new float[16];
    private final float[] forwardArray = new float[4];

    private final Vector3 target = new Vector3();
    private final Vector3 forward = new Vector3();

    public final float getDegreesPerPixelSensitivity() { return degreesPerPixelSensitivity; }

    public final void setDegreesPerPixelSensitivity(float degreesPerPixelSensitivity) {
        this.degreesPerPixelSensitivity = degreesPerPixelSensitivity;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A scroll with a different pointer count is ignored, but the method still returns true.
        if (checkPointerCounter(e2, executeOnPointerCount)) {
            rotateCamera(distanceX, distanceY);
        }

        return true;
    }

    private void rotateCamera(float distanceX, float distanceY) {
        ICameraController camera = getCamera();
        if(camera == null) return;

        IUpdateSuspender suspender = camera.suspendUpdates();
        try {
            float xAngleRotation = degreesPerPixelSensitivity * distanceX;
            float yAngleRotation = degreesPerPixelSensitivity * distanceY;

            Vector3 position = camera.getPosition();
            Vector3 forward = camera.getForward();
            float radius = camera.getRadius();

            float x = position.getX();
            float y = position.getY();
            float z = position.getZ();

            forwardArray[0] = forward.getX();
            forwardArray[1] = forward.getY();
            forwardArray[2] = forward.getZ();

            // Rotates about the y axis for horizontal drag, then about the x axis for vertical
            // drag, between translations by minus and plus the position. forwardArray[3] is never
            // set and stays 0, so the translations drop out and only the rotations change the
            // direction.
            Matrix.setIdentityM(viewMatrix, 0);

            Matrix.translateM(viewMatrix, 0, -x, -y, -z);
            Matrix.rotateM(viewMatrix, 0, -xAngleRotation, 0, 1, 0);
            Matrix.rotateM(viewMatrix, 0, -yAngleRotation, 1, 0, 0);
            Matrix.translateM(viewMatrix, 0, x, y, z);

            //do not multiply by position :)
            Matrix.multiplyMV(forwardArray, 0, viewMatrix, 0, forwardArray, 0);

            // Normalizing keeps the target radius units from the position. For example, radius 10
            // from (0,0,0) along (0,0,1) gives a target of (0,0,10).
            this.forward.assign(forwardArray[0], forwardArray[1], forwardArray[2]);
            this.forward.normalize();

            target.assign(x, y, z);
            target.addWeighted(this.forward, radius);

            camera.setTarget(target);
        } finally {
            suspender.dispose();
        }
    }
}
