/*
 * Drives a pie or donut series' scale from 0 to 1 with an Android ValueAnimator, passing each
 * frame's value to the series through setScale. attachTo looks up the series in the service
 * container. animate does nothing until that lookup finds one, and detach cancels any running
 * animation before dropping the series.
 */
package com.ixvevio.charting.visuals.renderableSeries.seriesAnimators;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.IServiceContainer;

/**
 * Sweeps a pie or donut open: its scale (the share of each segment's angle drawn) runs from 0 to 1.
 */
public class PieDonutSeriesSweepAnimator implements ISeriesAnimator {
    private IPieRenderableSeries renderableSeries;
    private ValueAnimator animator;

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IPieRenderableSeries.class);
    }

    @Override
    public void detach() {
        cancelAnimation();
        renderableSeries = null;
    }

    @Override
    public boolean isAttached() {
        return renderableSeries != null;
    }

    @Override
    public void animate(long duration, TimeInterpolator interpolator) {
        // The listener reads this local, not the field, so it never sees the null that detach
        // writes into the field.
        final IPieRenderableSeries series = renderableSeries;
        if (series == null) return;
        // With a 1000 ms duration and a linear interpolator, the series gets scale 0.5 about 500
        // ms in.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                series.setScale((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public void cancelAnimation() {
        // The field is null when nothing was started or the animator was already cancelled, so a
        // repeated call does nothing.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
