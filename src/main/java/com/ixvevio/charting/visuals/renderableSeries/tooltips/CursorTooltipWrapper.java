/*
 * Wraps another series tooltip and forwards every call to it. After each update it restyles the
 * wrapped view with a transparent background and border, and with text in the inverse of the
 * tooltip container's background colour. The container is looked up from the services on attach
 * and dropped on detach. update therefore needs attachTo to have run first, because
 * tooltipContainer is null before attach and after detach.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.behaviors.ITooltipContainer;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.drawing.utility.ColorUtil;

public class CursorTooltipWrapper implements ISeriesTooltip {

    private final ISeriesTooltip wrappedTooltip;

    /**
     * Set in attachTo and reset to null in detach; update reads it on every call.
     */
    private ITooltipContainer tooltipContainer;

    public CursorTooltipWrapper(final ISeriesTooltip wrappedTooltip) {
        this.wrappedTooltip = wrappedTooltip;
    }

    @Override
    public final void clear() {
        wrappedTooltip.clear();
    }

    @Override
    public final void placeInto(final IViewContainer viewContainer) {
        wrappedTooltip.placeInto(viewContainer);
    }

    @Override
    public final void removeFrom(final IViewContainer viewContainer) {
        wrappedTooltip.removeFrom(viewContainer);
    }

    @Override
    public final void applyThemeProvider(final IThemeProvider themeProvider) {
        wrappedTooltip.applyThemeProvider(themeProvider);
    }

    @Override
    public final SeriesInfo getSeriesInfo() {
        return wrappedTooltip.getSeriesInfo();
    }

    @Override
    public final void updateTooltip(final Action2<View, PointF> tooltipUpdater, final PointF xyTranslation) {
        wrappedTooltip.updateTooltip(tooltipUpdater, xyTranslation);
    }

    @Override
    public final void onDrawTooltipOverlay(final Canvas canvas) {
        wrappedTooltip.onDrawTooltipOverlay(canvas);
    }

    @Override
    public final boolean containsHitRenderableSeries(final IRenderableSeries renderableSeries) {
        return wrappedTooltip.containsHitRenderableSeries(renderableSeries);
    }

    @Override
    public final void requestLayout() {
        wrappedTooltip.requestLayout();
    }

    @Override
    public final void invalidate() {
        wrappedTooltip.invalidate();
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        wrappedTooltip.attachTo(services);
        // The wrapped tooltip is attached before the container is looked up.
        tooltipContainer = services.getService(ITooltipContainer.class);
    }

    @Override
    public void detach() {
        // The container reference is dropped before the wrapped tooltip detaches.
        tooltipContainer = null;
        wrappedTooltip.detach();
    }

    @Override
    public final boolean isAttached() {
        return wrappedTooltip.isAttached();
    }

    @Override
    public final void update(final HitTestInfo hitTest, final boolean nearestPoint) {
        // A wrapped tooltip built on SeriesTooltipCore sets its own colours while it updates, so
        // these overrides must come after the update or they would be replaced.
        wrappedTooltip.update(hitTest, nearestPoint);
        wrappedTooltip.setTooltipBackgroundColor(Color.TRANSPARENT);
        wrappedTooltip.setTooltipStroke(Color.TRANSPARENT);
        // The container's background is read again on every update, so a change to it takes effect
        // at the next hit.
        wrappedTooltip.setTooltipTextColor(ColorUtil.getInvertedColor(tooltipContainer.getTooltipContainerBackgroundColor()));
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return wrappedTooltip.getRenderableSeries();
    }

    /**
     * Colours set directly pass straight through, but the next update replaces them with the
     * transparent and inverted values.
     */
    @Override
    public void setTooltipBackgroundColor(int color) {
        wrappedTooltip.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int color) {
        wrappedTooltip.setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(int color) {
        wrappedTooltip.setTooltipTextColor(color);
    }
}
