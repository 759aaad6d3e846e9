package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.IViewContainer;

/**
 * A tooltip view that is placed into a container while shown.
 */
public interface ITooltip {
    void placeInto(IViewContainer container);

    /**
     * Call with the same container that was given to placeInto.
     */
    void removeFrom(IViewContainer container);

    void clear();
}
