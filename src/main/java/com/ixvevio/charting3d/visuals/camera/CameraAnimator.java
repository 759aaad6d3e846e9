package com.ixvevio.charting3d.visuals.camera;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.core.IServiceContainer;

/**
 * Moves camera position and target linearly from their current values to the requested end values
 * over the given duration, pushing every frame through setPositionAndTarget.
 */
public class CameraAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, ICameraAnimator {
    // Data used in the animation
    private final float[] startPosition;
    /**
     * Per-frame output buffers for the interpolated position and target.
     */
    private final float[] startTarget;

    private final Vector3 currentPosition;
    private final Vector3 currentTarget;


    // Data used in the 'OnAnimationUpdate' handler
    private float[] fromPosition;
    private float[] fromTarget;

    private float[] toPosition;
    private float[] toTarget;

    protected final ValueAnimator animator;
    private boolean animating;

    private boolean attached;

    private ICameraController cameraController;

    public CameraAnimator() {
        this.startPosition = new float[3];
        this.startTarget = new float[3];

        this.currentPosition = new Vector3();
        this.currentTarget = new Vector3();

        this.fromPosition = new float[3];
        this.fromTarget = new float[3];

        this.toPosition = new float[3];
        this.toTarget = new float[3];

        // One animator is reused for every animation, and its 0..1 fraction is the interpolation
        // parameter.
        this.animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
    }

    @Override
    public void attachTo(final IServiceContainer parentServices) {
        this.cameraController = parentServices.getService(ICameraController.class);
        this.attached = true;
    }

    @Override
    public void detach() {
        this.animator.cancel();
        this.attached = false;
        this.cameraController = null;
    }

    @Override
    public boolean isAttached() {
        return this.attached;
    }

    @Override
    public final boolean isAnimating() {
        return this.animating;
    }

    @Override
    public void animate(final Vector3 endPosition, final Vector3 endTarget, final long duration) {
        // Requires attachment, since cameraController is null otherwise.
        this.fromPosition = this.cameraController.getPosition().getV();
        this.fromTarget = this.cameraController.getTarget().getV();

        this.toPosition = endPosition.getV();
        this.toTarget = endTarget.getV();

        this.animator.setDuration(duration);
        this.animator.start();
    }

    @Override
    public void cancelAnimation() {
        this.animator.cancel();
    }

    /**
     * Handles the 'AnimationUpdate' event
     *
     * @param animation The {@link ValueAnimator} which sends the event
     */
    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float t = animation.getAnimatedFraction();

        interpolate(this.startPosition, this.fromPosition, this.toPosition, t);
        interpolate(this.startTarget, this.fromTarget, this.toTarget, t);

        this.currentPosition.setV(this.startPosition);
        this.currentTarget.setV(this.startTarget);

        this.cameraController.setPositionAndTarget(this.currentPosition, this.currentTarget);
    }

    /**
     * output = start + (target - start) * position. t = 0 gives start and t = 1 gives target; for
     * example, start 0, target 10 and t 0.25 give 2.5.
     */
    private static void interpolate(final float[] output, final float[] startPosition, final float[] targetPosition, final float position) {
        final float f0 = startPosition[0];
        final float f1 = startPosition[1];
        final float f2 = startPosition[2];

        output[0] = f0 + ((targetPosition[0] - f0) * position);
        output[1] = f1 + ((targetPosition[1] - f1) * position);
        output[2] = f2 + ((targetPosition[2] - f2) * position);
    }

    //region Handles the 'AnimationStart' event
    /**
     * Handles the 'AnimationStart' event for {@code animation}
     *
     * @param animation The object which fires the 'AnimationStart' event
     */
    @Override
    public void onAnimationStart(Animator animation) {
        this.animating = true;
    }
    //endregion

    /**
     * Handles the 'AnimationEnd' event
     *
     * @param animation The {@link ValueAnimator} which sends the event
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation leaves the camera where it stopped.
        if (!this.animating) return;
        this.animating = false;

        // The end state is set from the exact end values so the camera finishes precisely on them.
        this.currentPosition.setV(this.toPosition);
        this.currentTarget.setV(this.toTarget);

        this.cameraController.setPositionAndTarget(this.currentPosition, this.currentTarget);
    }

    //region Handles the 'AnimationCancel' event
    /**
     * Handles the 'AnimationCancel' event for {@code animation}
     *
     * @param animation The object which fires the 'AnimationCancel' event
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        this.animating = false;
    }
    //endregion

    //region Handles the 'AnimationRepeat' event
    /**
     * Handles the 'AnimationRepeat' event for {@code animation}
     *
     * @param animation The object which fires the 'AnimationRepeat' event
     */
    @Override
    public void onAnimationRepeat(Animator animation) {
    }
    //endregion
}
