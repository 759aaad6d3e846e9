package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioController;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.data.model.IRange;

/**
 * Told when an axis's visible range changes, so it can range the other axes; ranges the axes
 * of the surface it is attached to.
 */
public interface IViewportManager extends IIxveVioController, IAttachable, ISuspendable {
    /**
     * Receives both the old and the new range, so the manager can react to the size of the change.
     */
    void onVisibleRangeChanged(IAxisCore axis, IRange oldRange, IRange newRange, boolean isAnimating);

    void invalidateParentSurface();

    /**
     * The 2D surface calls this for each axis on every frame, before updateXAxis or updateYAxis.
     */
    void tryPerformAutoRange(IAxisCore axis);

    void updateXAxis(IAxisCore xAxis);

    void updateYAxis(IAxisCore yAxis);
}
