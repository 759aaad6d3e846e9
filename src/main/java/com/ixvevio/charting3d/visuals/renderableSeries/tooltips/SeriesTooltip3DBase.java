/*
 * Base for 3D series tooltips. It keeps the renderable series taken from the initial series info.
 * On each hit test it refreshes that same info object and then hands it to the subclass's
 * internalUpdate to rebuild the text. Placement is left to the updater supplied by the caller.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.tooltips.SeriesTooltipCore;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.SeriesInfo3D;
import com.ixvevio.core.common.Action2;

public abstract class SeriesTooltip3DBase<T extends SeriesInfo3D<? extends IRenderableSeries3D>> extends SeriesTooltipCore<T> implements ISeriesTooltip3D {

    /**
     * Captured once in the constructor; later hit-test updates to seriesInfo do not change it.
     */
    private final IRenderableSeries3D renderableSeries;

    protected SeriesTooltip3DBase(Context context, T seriesInfo) {
        super(context, seriesInfo);
        this.renderableSeries = seriesInfo.renderableSeries;
    }

    @Override
    public void update(HitTestInfo3D hitTestInfo) {
        // The info is updated first so that internalUpdate reads values from the new hit and not
        // the previous one.
        seriesInfo.update(hitTestInfo);
        internalUpdate(seriesInfo);
    }

    @Override
    public final SeriesInfo3D getSeriesInfo3D() {
        return seriesInfo;
    }

    @Override
    public final IRenderableSeries3D getRenderableSeries() {
        return renderableSeries;
    }

    /**
     * The tooltip container already stands at the touch point, so the tooltip keeps the given
     * translation.
     */
    @Override
    public void updateTooltip(Action2<View, PointF> tooltipUpdater, PointF xyTranslation) {
        tooltipUpdater.execute(this, xyTranslation);
    }

    /**
     * Subclasses set the text and color from the info that update has just refreshed.
     */
    protected abstract void internalUpdate(T seriesInfo);
}
