/*
 * Presents one band-series hit as two tooltip views, one for the Y line and one for the Y1 line,
 * both reading the same BandSeriesInfo. Lifecycle, theme, layout, invalidate and colour calls are
 * forwarded to both child views, Y first. The shared info object supplies the two anchor points
 * and two colours, so the views sit and draw markers at different points while showing the same
 * hit data. The attached flag is kept here: it is set after both children attach and cleared after
 * both detach.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.BandSeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class BandSeriesRolloverTooltip implements ISeriesTooltip {

    /**
     * Shared by both child views, so a single update or clear of it is seen by both.
     */
    private final BandSeriesInfo seriesInfo;
    /**
     * The two views differ only in the colour selector each is given, so each takes its own line's
     * colour.
     */
    private final BandSeriesTooltip yTooltip, y1Tooltip;
    private boolean attached;

    public BandSeriesRolloverTooltip(final Context context, final BandSeriesInfo seriesInfo) {
        this.seriesInfo = seriesInfo;

        // Both children get the same info instance, not copies, so their texts come from one set
        // of values.
        this.yTooltip = new BandSeriesTooltip(context, seriesInfo, BandSeriesTooltip.Y_SERIES_COLOR_SELECTOR);
        this.y1Tooltip = new BandSeriesTooltip(context, seriesInfo, BandSeriesTooltip.Y1_SERIES_COLOR_SELECTOR);
    }

    @Override
    public final SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return seriesInfo.getRenderableSeries();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle

    @Override
    public void attachTo(final IServiceContainer services) {
        // The flag is set only after both children have attached.
        yTooltip.attachTo(services);
        y1Tooltip.attachTo(services);
        attached = true;
    }

    @Override
    public void detach() {
        yTooltip.detach();
        y1Tooltip.detach();
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public final void clear() {
        // Both children hold this same info object, so one reset covers both views; their text and
        // colours are left as they are.
        seriesInfo.clear();
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        yTooltip.applyThemeProvider(themeProvider);
        y1Tooltip.applyThemeProvider(themeProvider);
    }

    @Override
    public void update(final HitTestInfo hitTest, final boolean nearestPoint) {
        // Each child calls seriesInfo.update with the same arguments and then rebuilds its text,
        // so the shared info is refreshed twice per hit.
        yTooltip.update(hitTest, nearestPoint);
        y1Tooltip.update(hitTest, nearestPoint);
    }

    @Override
    public void updateTooltip(final Action2<View, PointF> tooltipUpdater, final PointF xyTranslation) {
        // Each view is handed its own line's point: the Y view goes to xyCoordinate and the Y1
        // view to xy1Coordinate.
        tooltipUpdater.execute(yTooltip, seriesInfo.xyCoordinate);
        tooltipUpdater.execute(y1Tooltip, seriesInfo.xy1Coordinate);
    }

    @Override
    public void onDrawTooltipOverlay(final Canvas canvas) {
        // Uses the public overload of SeriesTooltipBase, so each marker circle is drawn at its own
        // line's point in that line's colour.
        yTooltip.onDrawTooltipOverlay(canvas, seriesInfo.xyCoordinate, seriesInfo.seriesColor);
        y1Tooltip.onDrawTooltipOverlay(canvas, seriesInfo.xy1Coordinate, seriesInfo.y1SeriesColor);
    }

    @Override
    public void placeInto(final IViewContainer viewContainer) {
        yTooltip.placeInto(viewContainer);
        y1Tooltip.placeInto(viewContainer);
    }

    @Override
    public void removeFrom(final IViewContainer viewContainer) {
        yTooltip.removeFrom(viewContainer);
        y1Tooltip.removeFrom(viewContainer);
    }

    @Override
    public boolean containsHitRenderableSeries(final IRenderableSeries renderableSeries) {
        // Matches by reference only; an equal but different series object does not match.
        return getRenderableSeries() == renderableSeries;
    }

    @Override
    public void requestLayout() {
        yTooltip.requestLayout();
        y1Tooltip.requestLayout();
    }

    @Override
    public void invalidate() {
        yTooltip.invalidate();
        y1Tooltip.invalidate();
    }

    @Override
    public void setTooltipBackgroundColor(final int color) {
        yTooltip.setTooltipBackgroundColor(color);
        y1Tooltip.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(final int color) {
        yTooltip.setTooltipStroke(color);
        y1Tooltip.setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(final int color) {
        yTooltip.setTooltipTextColor(color);
        y1Tooltip.setTooltipTextColor(color);
    }

}
