package com.ixvevio.charting.visuals;

import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.core.framework.IViewContainer;

/**
 * A pie or donut chart surface: the host of pie series and of the views its modifiers add.
 */
public interface ISciPieChartSurface extends IIxveVioSurfaceBase, IViewContainer {
    PieRenderableSeriesCollection getRenderableSeries();

    /**
     * Holds the selected pie series, apart from the full collection.
     */
    PieRenderableSeriesCollection getSelectedRenderableSeries();

    /**
     * Lays out the series again before the next draw.
     */
    void invalidateLayout();
}
