package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.data.model.IRange;

/**
 * Told when an axis's visible range changes, so it can range the other axes.
 */
public interface IViewportManager {
    void onVisibleRangeChanged(IAxisCore axis, IRange oldRange, IRange newRange, boolean isAnimating);
}
