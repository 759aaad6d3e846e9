package com.ixvevio.charting.visuals.axes;

import com.ixvevio.data.model.IRange;

/**
 * An event handler class to receive data when the {@link IAxisCore#visibleRangeProperty()} is changed
 */
public interface VisibleRangeChangeListener {
    /**
     * Called whenever the {@link IAxisCore#visibleRangeProperty()} is changed
     *
     * @param sender           The sender of the event i.e. the axis
     * @param oldRange         the old visible range
     * @param newRange         the new visible range
     * @param isAnimating      indicates if range is changed with animation
     */
    void onVisibleRangeChanged(IAxisCore sender, IRange oldRange, IRange newRange, boolean isAnimating);
}
