/*
 * Shows tooltips for the series under the pointer. The behavior projects each watched series to
 * its tooltip and hands that projection to a TooltipLayoutHelper, which owns the views; on gesture
 * begin and update it asks the helper to refresh, and the helper calls back into tryUpdateTooltip
 * once per tooltip. That callback hit-tests the series while holding its data and render locks and
 * returns whether the tooltip should be shown. Ending a gesture or clearing removes the tooltip,
 * and the helper ignores these calls until it is attached.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.TooltipPosition;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ProjectionCollection;

public class TooltipBehavior<T extends IChartModifier> extends TooltipBehaviorBase<T> implements TooltipLayoutHelper.SeriesTooltipCallback<ISeriesTooltip> {
    /**
     * One instance is reused for every hit test, so its contents are meaningful only right after
     * updateHitTestInfo fills it.
     */
    private final HitTestInfo hitTestInfo = new HitTestInfo();
    private final TooltipLayoutHelper<IRenderableSeries, ISeriesTooltip> tooltipLayoutHelper;

    public TooltipBehavior(Class<T> modifierType, int tooltipContainerLayoutResId) {
        super(modifierType);

        // The projection uses this behavior's func, mapping each series to its tooltip for this
        // modifier type, and the same instance is passed as the callback the helper invokes.
        tooltipLayoutHelper = new TooltipLayoutHelper<>(tooltipContainerLayoutResId, new ProjectionCollection<>(this), this);
    }

    public TooltipPosition getTooltipPosition() {
        return tooltipLayoutHelper.getTooltipPosition();
    }

    public void setTooltipPosition(TooltipPosition tooltipPosition) {
        tooltipLayoutHelper.setTooltipPosition(tooltipPosition);
    }

    @Override
    protected void onObservableSeriesDrasticallyChanged() {
        // The helper sets this collection as the projection's source, so tooltips are rebuilt from
        // the new series.
        tooltipLayoutHelper.setObservableSeries(getObservableSeries());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The base attaches before the helper; detach runs the helper first, in reverse order.
        super.attachTo(services);

        tooltipLayoutHelper.attachTo(services);
    }

    @Override
    public void detach() {
        tooltipLayoutHelper.detach();

        super.detach();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        tooltipLayoutHelper.applyThemeProvider(themeProvider);
    }

    @Override
    public void onBeginUpdate(PointF point, boolean isSourceExclusional) {
        super.onBeginUpdate(point, isSourceExclusional);

        // When disabled, the base still receives the event but no tooltip is refreshed.
        if (getIsEnabled()) {
            tooltipLayoutHelper.tryUpdateTooltip(point);
        }
    }

    @Override
    public void onUpdate(PointF point, boolean isSourceExclusional) {
        super.onUpdate(point, isSourceExclusional);

        if (getIsEnabled()) {
            tooltipLayoutHelper.tryUpdateTooltip(point);
        }
    }

    @Override
    public void onEndUpdate(PointF point, boolean isSourceExclusional) {
        super.onEndUpdate(point, isSourceExclusional);

        // Removal happens whether or not the behavior is enabled, so a tooltip shown before
        // disabling is still cleared.
        tooltipLayoutHelper.tryRemoveTooltip();
    }

    @Override
    public void clear() {
        tooltipLayoutHelper.tryRemoveTooltip();

        super.clear();
    }

    @Override
    public boolean tryUpdateTooltip(ISeriesTooltip seriesTooltip, float x, float y) {
        final IRenderableSeries renderableSeries = seriesTooltip.getRenderableSeries();
        // A series that fails the source-mode filter, is null, or has no data series is reported
        // as not shown without taking any lock.
        if (isSeriesValid(renderableSeries)) {
            final IReadWriteLock dataSeriesLock = renderableSeries.getDataSeriesLock();
            final IReadWriteLock renderPassDataLock = renderableSeries.getRenderPassDataLock();

            // The data-series lock is taken before the render-pass lock and released after it, and
            // the finally block also runs on the early return or on an exception from the hit test
            // or update.
            dataSeriesLock.readLock();
            renderPassDataLock.readLock();
            try {
                updateHitTestInfo(hitTestInfo, renderableSeries, x, y);

                if (isHitPointValid(hitTestInfo)) {
                    seriesTooltip.update(hitTestInfo, getUseInterpolation());
                    return true;
                }
            } finally {
                renderPassDataLock.readUnlock();
                dataSeriesLock.readUnlock();
            }
        }
        return false;
    }

    /**
     * Hook for subclasses to change how the hit test is done; by default the series hit-tests
     * itself at the pixel coordinates.
     */
    protected void updateHitTestInfo(HitTestInfo outInfo, IRenderableSeries series, float x, float y) {
        series.hitTest(outInfo, x, y);
    }

}
