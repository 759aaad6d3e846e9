package com.ixvevio.charting3d.common.math;

import android.graphics.PointF;

/**
 * Angle helpers of the camera; angles are in degrees, pitch in x and yaw in y.
 */
public final class Math3D {
    private Math3D() {
    }

    public static float degToRad(float degrees) {
        return (float) Math.toRadians(degrees);
    }

    /**
     * Writes the pitch (x) and yaw (y) of a unit direction into angles.
     */
    public static void directionToPitchAndYaw(Vector3 direction, PointF angles) {
        // Clamped so that rounding just past ±1 can't make asin return NaN. Pitch comes out in
        // -90..90 and yaw in -180..180.
        final float y = Math.max(-1f, Math.min(1f, direction.getY()));
        angles.x = (float) Math.toDegrees(Math.asin(y));
        angles.y = (float) Math.toDegrees(Math.atan2(direction.getZ(), direction.getX()));
    }

    /**
     * Writes the unit direction of a pitch and yaw (degrees) into direction.
     */
    public static void pitchAndYawToDirection(float pitch, float yaw, Vector3 direction) {
        final double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        // The result has unit length for any angles; pitch 0 and yaw 90 give (0, 0, 1), and the
        // other method maps that back.
        direction.assign((float) (Math.cos(p) * Math.cos(w)), (float) Math.sin(p), (float) (Math.cos(p) * Math.sin(w)));
    }
}
