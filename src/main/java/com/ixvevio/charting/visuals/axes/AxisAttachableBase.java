package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;

/**
 * A helper of an axis that reads the axis from the services it is attached to.
 */
abstract class AxisAttachableBase implements IAttachable {
    protected IAxis axis;

    @Override
    public void attachTo(IServiceContainer services) {
        // If the services hold no axis, the helper stays unattached.
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public final boolean isAttached() {
        // Attached means an axis was found, not only that attachTo ran.
        return axis != null;
    }
}
