package com.ixvevio.charting.visuals.renderableSeries.seriesAnimators;

import android.animation.TimeInterpolator;

import com.ixvevio.core.framework.IAttachable;

/**
 * Animates the series it is attached to.
 */
public interface ISeriesAnimator extends IAttachable {
    /**
     * Duration is in milliseconds; the interpolator shapes progress over that time.
     */
    void animate(long duration, TimeInterpolator interpolator);

    void cancelAnimation();
}
