package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;

/**
 * The tooltip of an XY series.
 */
public interface ISeriesTooltip extends ISeriesTooltipCore, IThemeable {
    IRenderableSeries getRenderableSeries();

    SeriesInfo getSeriesInfo();

    /**
     * Stacked tooltips pass the same hit and flag on to each child.
     */
    void update(HitTestInfo hitTestInfo, boolean interpolate);

    /**
     * A stacked tooltip answers true for any series in its stack, not only for itself.
     */
    boolean containsHitRenderableSeries(IRenderableSeries renderableSeries);

    /**
     * Draws what the tooltip adds over the chart, such as a marker on the hit point.
     */
    void onDrawTooltipOverlay(Canvas canvas);
}
