package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.framework.ICleanable;

/**
 * Series values taken from a hit test result.
 */
public interface IHitTestInfoUpdatable extends ICleanable {
    /**
     * interpolate asks for the values at the hit X rather than at the nearest point.
     */
    void update(HitTestInfo hitTestInfo, boolean interpolate);

    /**
     * The series whose values this holds.
     */
    IRenderableSeries getRenderableSeries();
}
