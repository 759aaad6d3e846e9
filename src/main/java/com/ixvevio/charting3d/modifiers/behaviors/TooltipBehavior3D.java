/*
 * Shows a tooltip for the 3D series under a touch point. The class forwards its attach, detach and
 * theme calls to a TooltipLayoutHelper. On touch begin and move it asks the helper to update the
 * tooltip at the touch point, and on touch end or clear it asks the helper to remove it. The
 * helper is given a ProjectionCollection that maps series to tooltips through the base class's
 * func. It also gets this object as its callback, so tryUpdateTooltip does the per-tooltip hit
 * test.
 */
package com.ixvevio.charting3d.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.TooltipPosition;
import com.ixvevio.charting.modifiers.behaviors.TooltipLayoutHelper;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting3d.modifiers.IChartModifier3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ProjectionCollection;

@SuppressWarnings("unchecked")
public class TooltipBehavior3D<T extends IChartModifier3D> extends TooltipBehaviorBase3D<T> implements TooltipLayoutHelper.SeriesTooltipCallback<ISeriesTooltip3D> {

    /**
     * One HitTestInfo3D is reused by every call to tryUpdateTooltip, which overwrites it on each
     * hit test. Its contents are only read while the series locks are held.
     */
    private final HitTestInfo3D hitTestInfo;
    private final TooltipLayoutHelper<IRenderableSeries3D, ISeriesTooltip3D> layoutHelper;

    public TooltipBehavior3D(Class<T> modifierType, int tooltipContainerLayoutResId) {
        super(modifierType);

        hitTestInfo = new HitTestInfo3D();

        // The ProjectionCollection receives this as its projection (func maps each series to its
        // tooltip), and the helper receives this as its SeriesTooltipCallback.
        layoutHelper = new TooltipLayoutHelper<IRenderableSeries3D, ISeriesTooltip3D>(
                tooltipContainerLayoutResId,
                new ProjectionCollection<ISeriesTooltip3D, IRenderableSeries3D>(this),
                this
        );
    }

    public TooltipPosition getTooltipPosition() {
        return layoutHelper.getTooltipPosition();
    }

    public void setTooltipPosition(final TooltipPosition value) {
        layoutHelper.setTooltipPosition(value);
    }

    @Override
    protected void onObservableSeriesDrasticallyChanged() {
        // The base setObservableSeries only calls this when the collection reference changes, so
        // the helper gets each new collection once.
        layoutHelper.setObservableSeries(getObservableSeries());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // The base behavior is attached before the helper. detach reverses this order and detaches
        // the helper first.
        layoutHelper.attachTo(services);
    }

    @Override
    public void detach() {
        layoutHelper.detach();
        super.detach();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        layoutHelper.applyThemeProvider(themeProvider);
    }

    @Override
    public void onBeginUpdate(PointF touchPoint, boolean shouldSyncSiblings) {
        super.onBeginUpdate(touchPoint, shouldSyncSiblings);

        // The tooltip is only refreshed while the behavior is enabled. onEndUpdate removes it
        // regardless, so a tooltip shown before disabling still goes away.
        if (getIsEnabled()) {
            layoutHelper.tryUpdateTooltip(touchPoint);
        }
    }

    @Override
    public void onUpdate(PointF touchPoint, boolean shouldSyncSiblings) {
        super.onUpdate(touchPoint, shouldSyncSiblings);

        if (getIsEnabled()) {
            layoutHelper.tryUpdateTooltip(touchPoint);
        }
    }

    @Override
    public void onEndUpdate(PointF touchPoint, boolean shouldSyncSiblings) {
        super.onEndUpdate(touchPoint, shouldSyncSiblings);

        layoutHelper.tryRemoveTooltip();
    }

    @Override
    public void clear() {
        // The tooltip is removed before the base state is cleared.
        layoutHelper.tryRemoveTooltip();

        super.clear();
    }

    @Override
    public boolean tryUpdateTooltip(ISeriesTooltip3D seriesTooltip, float x, float y) {
        IRenderableSeries3D renderableSeries = seriesTooltip.getRenderableSeries();
        // A null series, one excluded by the source mode, or one with no data series returns false
        // without taking any lock.
        if (!isSeriesValid(renderableSeries)) {
            return false;
        }

        IReadWriteLock dataSeriesLock = renderableSeries.getDataSeriesLock();
        IReadWriteLock renderPassDataLock = renderableSeries.getRenderPassDataLock();

        // The data series lock is taken before the render pass data lock and released after it.
        // The finally block releases both even if hitTest throws.
        dataSeriesLock.readLock();
        renderPassDataLock.readLock();

        try  {
            final HitTestInfo3D hitTestInfo = this.hitTestInfo;
            renderableSeries.hitTest(hitTestInfo, x, y);

            // The tooltip is updated only when the hit info is non-empty and flagged as a hit.
            // Otherwise the caller gets false and the tooltip keeps its prior content.
            if (isHitPointValid(hitTestInfo)) {
                seriesTooltip.update(hitTestInfo);
                return true;
            }

            return false;
        } finally {
            renderPassDataLock.readUnlock();
            dataSeriesLock.readUnlock();
        }
    }
}
