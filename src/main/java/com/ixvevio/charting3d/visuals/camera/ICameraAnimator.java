package com.ixvevio.charting3d.visuals.camera;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.core.framework.IAttachable;

/**
 * Animates a camera from its position and target to new ones.
 */
public interface ICameraAnimator extends IAttachable {
    boolean isAnimating();

    /**
     * Moves from the camera's current position and target to the given ones over duration.
     */
    void animate(Vector3 endPosition, Vector3 endTarget, long duration);

    void cancelAnimation();
}
