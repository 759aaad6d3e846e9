package com.ixvevio.charting.visuals;

import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.core.framework.IViewContainer;

/**
 * The layer over the series area where chart modifiers take touches and draw.
 */
public interface IChartModifierSurface extends ILayoutable, IViewContainer {
    /**
     * Pixel size of the layer.
     */
    int getWidth();

    int getHeight();
}
