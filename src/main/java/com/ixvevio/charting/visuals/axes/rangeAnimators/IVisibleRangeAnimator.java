package com.ixvevio.charting.visuals.axes.rangeAnimators;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;

/**
 * Defines the service interface for an animator, which changes the "ranges" of {@link com.ixvevio.charting.visuals.axes.IAxisCore}
 */
public interface IVisibleRangeAnimator extends IAttachable {

    /**
     *
     * @return true if current animation is in progress otherwise false
     */
    boolean isAnimating();

    /**
     * Cancels current animation.
     */
    void cancelAnimation();

    /**
     * Runs animation of axis range to the target range.
     * @param targetRange the range to animate to
     * @param durationMs the duration of the animation in milliseconds
     */
    void animate(IRange targetRange, long durationMs);
}
