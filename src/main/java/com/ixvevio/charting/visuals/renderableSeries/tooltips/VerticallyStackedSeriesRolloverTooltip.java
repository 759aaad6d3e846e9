/*
 * Rollover tooltip for a vertically stacked collection. Each child is the tooltip that the child
 * series' own info provider returns for the rollover modifier. Every placement, layout, redraw and
 * colour call is forwarded to all children in list order, so the children are shown and styled
 * together.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

/**
 * Shows the rollover tooltip of every series of a vertical stack at once, one above the other.
 */
public class VerticallyStackedSeriesRolloverTooltip extends StackedSeriesTooltipBase {
    public VerticallyStackedSeriesRolloverTooltip(StackedSeriesInfo stackedSeriesInfo) {
        super(stackedSeriesInfo);
    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries renderableSeries) {
        // The provider must return a non-null tooltip, because the base constructor adds it to the
        // list as is, and every forwarding method then calls into each entry.
        return renderableSeries.getSeriesInfoProvider().getSeriesTooltip(RolloverModifier.class);
    }

    @Override
    public void updateTooltip(Action2<View, PointF> tooltipUpdater, PointF xyTranslation) {
        // Every child gets the same updater and the same translation, and this class adds no
        // offset of its own.
        tooltips.forEach(tooltip -> tooltip.updateTooltip(tooltipUpdater, xyTranslation));
    }

    @Override
    public void onDrawTooltipOverlay(Canvas canvas) {
        tooltips.forEach(tooltip -> tooltip.onDrawTooltipOverlay(canvas));
    }

    @Override
    public void placeInto(IViewContainer viewContainer) {
        // Each child is placed into the container separately, and the stack places nothing of its
        // own.
        tooltips.forEach(tooltip -> tooltip.placeInto(viewContainer));
    }

    @Override
    public void removeFrom(IViewContainer viewContainer) {
        tooltips.forEach(tooltip -> tooltip.removeFrom(viewContainer));
    }

    @Override
    public void requestLayout() {
        tooltips.forEach(tooltip -> tooltip.requestLayout());
    }

    @Override
    public void invalidate() {
        tooltips.forEach(tooltip -> tooltip.invalidate());
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        tooltips.forEach(tooltip -> tooltip.setTooltipBackgroundColor(color));
    }

    @Override
    public void setTooltipStroke(int color) {
        tooltips.forEach(tooltip -> tooltip.setTooltipStroke(color));
    }

    @Override
    public void setTooltipTextColor(int color) {
        tooltips.forEach(tooltip -> tooltip.setTooltipTextColor(color));
    }
}
