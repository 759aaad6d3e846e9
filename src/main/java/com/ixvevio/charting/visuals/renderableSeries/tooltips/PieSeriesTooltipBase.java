/*
 * Base view for pie-segment tooltips, with subclasses writing the text. It owns a GradientDrawable
 * background with 3dp padding and a 2dp stroke, and it holds the segment info and its series.
 * update refreshes the info from a pie hit test and then calls internalUpdate. updateTooltip
 * places the view at the info's point and copies that point into the caller's translation.
 * Attaching and detaching only toggle a flag.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieSeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class PieSeriesTooltipBase<T extends PieSeriesInfo> extends TooltipBase implements IPieSeriesTooltip {

    /**
     * Set as the view's background in the constructor, so the colour and stroke setters change
     * what is drawn.
     */
    private final GradientDrawable background;
    private final T seriesInfo;
    private final IPieRenderableSeries renderableSeries;
    private final int strokeWidth;
    private boolean attached;

    protected PieSeriesTooltipBase(final Context context, final T seriesInfo) {
        super(context);

        this.background = new GradientDrawable();
        this.seriesInfo = seriesInfo;
        // Read once from the info at construction and returned unchanged afterwards.
        this.renderableSeries = seriesInfo.renderableSeries;

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converted from dp to pixels and rounded; at a density of 2, the padding is 6px on each
        // side and the stroke is 4px.
        final int sidePadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
        this.strokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        this.setBackground(background);
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public void update(final PieHitTestInfo hitTest) {
        // The info is refreshed first, so internalUpdate reads the new values.
        seriesInfo.update(hitTest);
        internalUpdate(seriesInfo);
    }

    @Override
    public final IPieRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public final PieSeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    protected abstract void internalUpdate(final T seriesInfo);

    @Override
    public void clear() {
        seriesInfo.clear();
    }

    protected final void setSegmentColor(final int color) {
        // The background gets the colour passed through ColorUtil.argb with 0.7f and the border
        // gets the full colour. The text colour is the inverse of seriesInfo.segmentColor, not of
        // the argument.
        setTooltipBackgroundColor(ColorUtil.argb(color, .7f));
        setTooltipStroke(color);
        setTooltipTextColor(ColorUtil.getInvertedColor(seriesInfo.segmentColor));
    }

    @Override
    public final void setTooltipBackgroundColor(final int color) {
        background.setColor(color);
    }

    @Override
    public final void setTooltipStroke(final int color) {
        // The width is fixed at construction; only the colour changes.
        background.setStroke(strokeWidth, color);
    }

    @Override
    public final void setTooltipTextColor(final int color) {
        setTextColor(color);
    }

    @Override
    public void updateTooltip(final Action2<View, PointF> tooltipUpdater, final PointF xyTranslation) {
        // Overwrites the caller's translation point with the segment's point.
        tooltipUpdater.execute(this, seriesInfo.xyCoordinate);
        xyTranslation.set(seriesInfo.xyCoordinate);
    }
}
