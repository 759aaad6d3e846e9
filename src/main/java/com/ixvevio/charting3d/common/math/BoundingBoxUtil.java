package com.ixvevio.charting3d.common.math;

/**
 * Fits the world box, centred on the origin, into the camera's view.
 */
public final class BoundingBoxUtil {
    private BoundingBoxUtil() {
    }

    /**
     * The world box is centred on the origin, so its centre is (0, 0, 0) whatever its size.
     */
    public static void calculateCenter(Vector3 center, Vector3 worldDimensions) {
        center.assign(0f, 0f, 0f);
    }

    /**
     * Distance at which a sphere round the world box fills the narrower of the two fields of view
     * (degrees), scaled by scaleFactor.
     */
    public static float calculateCameraDistance(Vector3 worldDimensions, float fieldOfView, float aspectRatio, float scaleFactor) {
        final float radius = worldDimensions.getLength() / 2f;
        final double halfFov = Math.toRadians(fieldOfView) / 2;
        // fieldOfView is the vertical one; an aspect of zero or less counts as 1.
        final double halfHorizontal = Math.atan(Math.tan(halfFov) * (aspectRatio > 0 ? aspectRatio : 1));
        final double half = Math.min(halfFov, halfHorizontal);
        // sin, not tan, keeps the whole sphere in view. For a 100×100×100 box the radius is 86.6;
        // at fov 60 and aspect 1 that gives 86.6 / 0.5 = 173.2, times scaleFactor.
        return (float) (radius / Math.sin(half)) * scaleFactor;
    }
}
