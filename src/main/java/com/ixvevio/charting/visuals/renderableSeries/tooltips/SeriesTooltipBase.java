/*
 * Adds the cartesian hit-test parts to SeriesTooltipCore. update refreshes the info from a
 * HitTestInfo before the subclass builds its text. updateTooltip places the view at the hit point,
 * and the overlay draws a filled 5dp circle there in the series colour.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.common.Action2;

public abstract class SeriesTooltipBase<T extends SeriesInfo<?>> extends SeriesTooltipCore<T> implements ISeriesTooltip {

    private final IRenderableSeries renderableSeries;
    /**
     * Reused for every marker; its colour is set on each draw.
     */
    private final Paint paint = new Paint();
    private final float radius;

    protected SeriesTooltipBase(final Context context, final T seriesInfo) {
        super(context, seriesInfo);
        this.renderableSeries = seriesInfo.renderableSeries;

        // Kept as an unrounded pixel value; at a density of 2 it is 10px.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
    }

    @Override
    public void update(final HitTestInfo hitTest, final boolean nearestPoint) {
        // Refreshing the info must come first, so internalUpdate formats the new hit.
        seriesInfo.update(hitTest, nearestPoint);
        internalUpdate(seriesInfo);
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public final SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    protected abstract void internalUpdate(final T seriesInfo);

    @Override
    public final void onDrawTooltipOverlay(final Canvas canvas) {
        onDrawTooltipOverlay(canvas, seriesInfo.xyCoordinate, seriesInfo.seriesColor);
    }

    /**
     * Public so that composite tooltips can draw a marker at another point in another colour, as
     * the band rollover does for its Y1 line.
     */
    public void onDrawTooltipOverlay(final Canvas canvas, final PointF coordinate, final int seriesColor) {
        paint.setColor(seriesColor);
        canvas.drawCircle(coordinate.x, coordinate.y, radius, paint);
    }

    @Override
    public boolean containsHitRenderableSeries(final IRenderableSeries renderableSeries) {
        // Compares by reference.
        return getRenderableSeries() == renderableSeries;
    }

    @Override
    public void updateTooltip(final Action2<View, PointF> tooltipUpdater, final PointF xyTranslation) {
        // Positions this view at the hit point and copies that point into the caller's
        // translation.
        tooltipUpdater.execute(this, seriesInfo.xyCoordinate);
        xyTranslation.set(seriesInfo.xyCoordinate);
    }
}
