/*
 * Stacked-series tooltip that, after each update, makes active the first child whose info reports
 * a hit and whose series is the hit series. Placement, layout, invalidation and colour calls go
 * only to that child. Children are the default tooltips from each series' info provider. Unlike
 * the horizontal rollover variant, positioning and overlay drawing do nothing here, and placeInto
 * does not remove the other children first.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class StackedSeriesTooltip extends StackedSeriesTooltipBase {

    /**
     * Null until a match is found; it keeps its last value when a later update finds none.
     */
    private ISeriesTooltip activeTooltip;

    public StackedSeriesTooltip(StackedSeriesInfo stackedSeriesInfo) {
        super(stackedSeriesInfo);
    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries renderableSeries) {
        // Takes the series' default tooltip, with no modifier key.
        return renderableSeries.getSeriesInfoProvider().getSeriesTooltip();
    }

    @Override
    public void updateTooltip(Action2<View, PointF> tooltipUpdater, PointF xyTranslation) {
        // do nothing here
    }

    @Override
    public void onDrawTooltipOverlay(Canvas canvas) {
        // do nothing here
    }

    @Override
    public void placeInto(IViewContainer viewContainer) {
        // Only the current active child is added; the other children are left as they are.
        if (activeTooltip != null) {
            activeTooltip.placeInto(viewContainer);
        }
    }

    @Override
    public void removeFrom(IViewContainer viewContainer) {
        if (activeTooltip != null) {
            activeTooltip.removeFrom(viewContainer);
        }
    }

    @Override
    public void update(HitTestInfo hitTest, boolean nearestPoint) {
        // The base update runs first; the loop below then reads each child's hit state.
        super.update(hitTest, nearestPoint);

        for (int i = 0, count = tooltips.size(); i < count; i++) {
            ISeriesTooltip tooltip = tooltips.get(i);

            // The first child in list order that has a hit on the same series wins.
            if (tooltip.getSeriesInfo().isHit && tooltip.containsHitRenderableSeries(hitTest.hitRenderableSeries)) {
                activeTooltip = tooltip;
                break;
            }
        }
    }

    @Override
    public void requestLayout() {
        if (activeTooltip != null) {
            activeTooltip.requestLayout();
        }
    }

    @Override
    public void invalidate() {
        if (activeTooltip != null) {
            activeTooltip.invalidate();
        }
    }

    @Override
    public void clear() {
        // Resetting activeTooltip makes the delegating calls do nothing until a later update finds
        // a match.
        super.clear();

        activeTooltip = null;
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        // Reaches only the active child and does nothing if there is none.
        if (activeTooltip != null) {
            activeTooltip.setTooltipBackgroundColor(color);
        }
    }

    @Override
    public void setTooltipStroke(int color) {
        if (activeTooltip != null) {
            activeTooltip.setTooltipStroke(color);
        }
    }

    @Override
    public void setTooltipTextColor(int color) {
        if (activeTooltip != null) {
            activeTooltip.setTooltipTextColor(color);
        }
    }
}
