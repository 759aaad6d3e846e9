/*
 * Pie counterpart of the XY tooltip contract: it takes a pie hit result with no interpolate flag,
 * and it exposes the pie series and that series' info.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieSeriesInfo;

/**
 * The tooltip of a pie or donut series.
 */
public interface IPieSeriesTooltip extends ISeriesTooltipCore {
    IPieRenderableSeries getRenderableSeries();

    PieSeriesInfo getSeriesInfo();

    void update(PieHitTestInfo hitTestInfo);
}
