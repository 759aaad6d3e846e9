/*
 * Shows a rollover tooltip for stacked series by forwarding display calls to one active child from
 * the tooltips list kept by StackedSeriesTooltipBase. After each update the active child is the
 * first one whose info reports a hit and whose series is the hit series. Children come from each
 * stacked series' info provider, keyed by RolloverModifier. If no child matches, the previous
 * active child stays in place until clear resets it.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class HorizontallyStackedSeriesRolloverTooltip extends StackedSeriesTooltipBase {

    /**
     * Null until a matching child is found; most display calls do nothing while it is null.
     */
    private ISeriesTooltip activeTooltip;

    public HorizontallyStackedSeriesRolloverTooltip(final StackedSeriesInfo stackedSeriesInfo) {
        super(stackedSeriesInfo);
    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries renderableSeries) {
        // Asks the series for the tooltip registered for RolloverModifier, not for its default
        // tooltip.
        return renderableSeries.getSeriesInfoProvider().getSeriesTooltip(RolloverModifier.class);
    }

    @Override
    public void updateTooltip(Action2<View, PointF> tooltipUpdater, PointF xyTranslation) {
        if (activeTooltip != null) {
            activeTooltip.updateTooltip(tooltipUpdater, xyTranslation);
        }
    }

    @Override
    public void onDrawTooltipOverlay(Canvas canvas) {
        if (activeTooltip != null) {
            activeTooltip.onDrawTooltipOverlay(canvas);
        }
    }

    @Override
    public void placeInto(final IViewContainer viewContainer) {
        // Every child is removed first, so at most the active one is left in the container.
        for (int i = 0, count = tooltips.size(); i < count; i++) {
            tooltips.get(i).removeFrom(viewContainer);
        }

        if (activeTooltip != null) {
            activeTooltip.placeInto(viewContainer);
        }
    }

    @Override
    public void removeFrom(final IViewContainer viewContainer) {
        if (activeTooltip != null) {
            activeTooltip.removeFrom(viewContainer);
        }
    }

    @Override
    public void update(final HitTestInfo hitTest, final boolean nearestPoint) {
        // The base update runs first; the loop below then reads each child's hit state.
        super.update(hitTest, nearestPoint);

        for (int i = 0, count = tooltips.size(); i < count; i++) {
            ISeriesTooltip tooltip = tooltips.get(i);

            // Needs both a hit and the same series; the first match in list order wins.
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
        // Resetting activeTooltip here hides the tooltip until a later update finds a match.
        super.clear();

        activeTooltip = null;
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        // These colour calls reach only the active child and do nothing if there is none.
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
