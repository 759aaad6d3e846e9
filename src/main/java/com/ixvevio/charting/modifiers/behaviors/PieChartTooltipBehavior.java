/*
 * Shows a tooltip for the pie series under the touch point. Layout, theming and lifecycle go to a
 * TooltipLayoutHelper built on a projection of the observable series. The helper calls back
 * tryUpdateTooltip for each series tooltip. Begin and update ask it to refresh the tooltip, but
 * only while enabled; end and clear remove it. One PieHitTestInfo is reused for every hit test.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.modifiers.TooltipPosition;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ProjectionCollection;

public class PieChartTooltipBehavior<T extends IPieChartModifier> extends PieChartTooltipBehaviorBase<T>
    implements TooltipLayoutHelper.SeriesTooltipCallback<IPieSeriesTooltip>
{
    private final TooltipLayoutHelper<IPieRenderableSeries, IPieSeriesTooltip> tooltipLayoutHelper;
    private final PieHitTestInfo hitTestInfo = new PieHitTestInfo();

    public PieChartTooltipBehavior(final Class<T> modifierType, final int tooltipContainerLayoutResId)
    {
        super(modifierType);
        // Built here because the helper needs the container layout resource id. The projection
        // uses this behavior as its mapping function.
        tooltipLayoutHelper = new TooltipLayoutHelper<>(tooltipContainerLayoutResId, new ProjectionCollection<>(this), this);
    }

    public TooltipPosition getTooltipPosition()
    {
        return tooltipLayoutHelper.getTooltipPosition();
    }

    public void setTooltipPosition(final TooltipPosition tooltipPosition)
    {
        tooltipLayoutHelper.setTooltipPosition(tooltipPosition);
    }

    @Override
    protected void onObservableSeriesDrasticallyChanged()
    {
        // When the series collection changes wholesale, the helper gets the new collection.
        tooltipLayoutHelper.setObservableSeries(getObservableSeries());
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        super.attachTo(services);
        // The helper is attached after the base, so it joins an already attached behavior; detach
        // undoes this in reverse order.
        tooltipLayoutHelper.attachTo(services);
    }

    @Override
    public void detach()
    {
        tooltipLayoutHelper.detach();
        super.detach();
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider)
    {
        super.applyThemeProvider(themeProvider);
        tooltipLayoutHelper.applyThemeProvider(themeProvider);
    }

    @Override
    public void onBeginUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onBeginUpdate(updatePoint, isMaster);

        // lastUpdatePoint is recorded by the super call even when disabled; only the tooltip
        // refresh is gated.
        if (getIsEnabled())
        {
            tooltipLayoutHelper.tryUpdateTooltip(updatePoint);
        }
    }

    @Override
    public void onUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onUpdate(updatePoint, isMaster);

        if (getIsEnabled())
        {
            tooltipLayoutHelper.tryUpdateTooltip(updatePoint);
        }
    }

    @Override
    public void onEndUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onEndUpdate(updatePoint, isMaster);
        // Removal at the end of an update does not depend on the enabled state.
        tooltipLayoutHelper.tryRemoveTooltip();
    }

    @Override
    public void clear()
    {
        // The tooltip is removed before super.clear resets the tracked point.
        tooltipLayoutHelper.tryRemoveTooltip();
        super.clear();
    }

    /**
     * Returns true only when the series passes isSeriesValid and the hit passes isHitPointValid;
     * in that case the tooltip is updated first. Otherwise it returns false and leaves the tooltip
     * as it was. The next call overwrites the shared hitTestInfo.
     */
    @Override
    public boolean tryUpdateTooltip(final IPieSeriesTooltip pieSeriesTooltip,
        final float pointX, final float pointY)
    {
        final IPieRenderableSeries renderableSeries = pieSeriesTooltip.getRenderableSeries();
        if (isSeriesValid(renderableSeries))
        {
            renderableSeries.hitTest(hitTestInfo, pointX, pointY);
            if (isHitPointValid(hitTestInfo))
            {
                pieSeriesTooltip.update(hitTestInfo);
                return true;
            }
        }

        return false;
    }
}
