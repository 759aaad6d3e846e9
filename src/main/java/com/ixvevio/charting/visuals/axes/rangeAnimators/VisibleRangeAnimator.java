/*
 * Moves an axis's visible range from its current bounds to a target using one Android
 * ValueAnimator that runs from 0 to 1, and serves as both its update and lifecycle listener.
 * animate captures the start and end bounds, and each update interpolates linearly by the animated
 * fraction. The end callback writes the target bounds with the forced setter. The axis comes from
 * the service container in attachTo, which must run before animate or any callback.
 */
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;

public class VisibleRangeAnimator
        implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener,
        IVisibleRangeAnimator {

    protected final ValueAnimator animator;

    /**
     * Set and cleared only by the animator's start, end and cancel callbacks.
     */
    private boolean animating;
    private boolean attached;

    private double startMin, startMax;
    /**
     * Protected so that subclasses that interpolate differently can still set the bounds the end
     * callback applies.
     */
    protected double endMin, endMax;

    protected IAxisCore axis;

    public VisibleRangeAnimator() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    public final boolean isAnimating() {
        return animating;
    }

    // IAnimatorListener method
    @Override
    public void onAnimationStart(Animator animator) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animating = false;

        axis.getVisibleRange().setMinMaxDoubleForced(endMin, endMax);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        float t = valueAnimator.getAnimatedFraction();

        // Example: start 0..10, end 20..40, t = 0.25 gives 5..17.5.
        double newMin = startMin + t * (endMin - startMin);
        double newMax = startMax + t * (endMax - startMax);

        axis.getVisibleRange().setMinMaxDouble(newMin, newMax);
    }

    /*
     * Public API
     */
    @Override
    public void animate(IRange targetRange, long durationMs) {

        // Start bounds are read from the axis when animate is called, so a new call begins
        // wherever a previous animation left the range.
        IRange currentRange = axis.getVisibleRange();
        startMin = currentRange.getMinAsDouble();
        startMax = currentRange.getMaxAsDouble();

        endMin = targetRange.getMinAsDouble();
        endMax = targetRange.getMaxAsDouble();

        animator.setDuration(durationMs);
        animator.start();
    }

    /**{@inheritDoc} */
    @Override
    public void cancelAnimation() {
        animator.cancel();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxisCore.class);
        attached = true;
    }

    @Override
    public void detach() {
        axis = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }
}
