/*
 * Builds Android value animators for series animations. Both public factories share one step that
 * sets duration, start delay, interpolator, evaluator and the float keyframes. createAnimator then
 * ties a render pass data transformation to the animator's start, update and end.
 * createOpacityAnimator instead writes each animated value straight into the series opacity. The
 * transformation is called only while it is attached, but the series is still invalidated and its
 * transformation still cleared.
 */
package com.ixvevio.charting.visuals.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

/**
 * Makes the animators of a series: one that runs a render pass data transformation through the
 * values given, one that fades the series' opacity.
 */
public final class AnimationsHelper {
    private AnimationsHelper() {
    }

    private static ValueAnimator createValueAnimator(long duration, long startDelay, TimeInterpolator interpolator,
                                                     TypeEvaluator<Number> typeEvaluator, float[] values) {
        // The values are the keyframes, and the evaluator set below replaces the default float
        // interpolation between them.
        final ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setEvaluator(typeEvaluator);
        return animator;
    }

    /**
     * The transformation is set on the series when the animation starts, follows each animated
     * value, and is taken off again (the data put back) when it ends or is cancelled.
     */
    public static Animator createAnimator(final IRenderableSeries renderableSeries, final IRenderPassDataTransformation transformation,
                                          long duration, long startDelay, TimeInterpolator interpolator, TypeEvaluator<Number> typeEvaluator,
                                          final float[] values) {
        final ValueAnimator animator = createValueAnimator(duration, startDelay, interpolator, typeEvaluator, values);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The series gets the transformation first, and the transformation receives the
                // first keyframe as its start value only if it is attached by then, e.g. 0 for {0,
                // 1}.
                renderableSeries.setRenderPassDataTransformation(transformation);
                if (transformation.isAttached())
                    transformation.onAnimationStart(values[0]);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending runs before the series drops the transformation, while it may still be
                // attached.
                if (transformation.isAttached())
                    transformation.onAnimationEnd();
                renderableSeries.setRenderPassDataTransformation(null);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is only recorded here, and the invalidation below makes the series
                // apply it on its next draw.
                if (transformation.isAttached())
                    transformation.onAnimationUpdate(((Number) animation.getAnimatedValue()).floatValue());
                renderableSeries.invalidateElement();
            }
        });
        return animator;
    }

    /**
     * Animates the series' opacity through the values given.
     */
    public static Animator createOpacityAnimator(final IRenderableSeries renderableSeries, long duration, long startDelay,
                                                 TimeInterpolator interpolator, TypeEvaluator<Number> typeEvaluator, float[] values) {
        final ValueAnimator animator = createValueAnimator(duration, startDelay, interpolator, typeEvaluator, values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the opacity directly, and nothing resets it when the animation
                // ends.
                renderableSeries.setOpacity(((Number) animation.getAnimatedValue()).floatValue());
            }
        });
        return animator;
    }
}
