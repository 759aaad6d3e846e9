package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.ITooltip;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IAttachable;

/**
 * A tooltip that shows a series' values at a hit point.
 */
public interface ISeriesTooltipCore extends ITooltip, IAttachable {
    /**
     * Colours are packed ARGB ints; a stacked tooltip passes each setter on to every child.
     */
    void setTooltipBackgroundColor(int color);

    void setTooltipStroke(int color);

    void setTooltipTextColor(int color);

    /**
     * Places the tooltip at the point through the given positioner.
     */
    void updateTooltip(Action2<View, PointF> updateAction, PointF point);

    void invalidate();

    void requestLayout();
}
