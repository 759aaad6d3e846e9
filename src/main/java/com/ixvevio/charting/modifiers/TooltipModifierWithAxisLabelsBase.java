/*
 * Adds a second behavior that draws labels on the axes and receives each touch event right after
 * the tooltip behavior, with the same master or slave flag. The X and Y axis collections this
 * behavior observes are reset to null and then set again from the parent surface on attach, on
 * drastic axis changes and when showAxisLabels changes while attached. Both collections stay null
 * while labels are hidden. Detach drops both axis references and detaches the axis behavior before
 * the tooltip base detaches. Theme and clear calls reach both behaviors.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierWithAxisLabelsBase extends TooltipModifierBase
{
    private final AxisTooltipsBehaviorBase<?> axisTooltipsBehavior;
    /**
     * A plain field rather than a smart property, so the setter below does its own change check
     * and forwarding.
     */
    private boolean showAxisLabels = true;

    protected TooltipModifierWithAxisLabelsBase(final TooltipBehaviorBase<?> tooltipBehavior, final AxisTooltipsBehaviorBase<?> axisTooltipsBehavior)
    {
        super(tooltipBehavior);

        this.axisTooltipsBehavior = axisTooltipsBehavior;
    }

    public final boolean getShowAxisLabels()
    {
        return showAxisLabels;
    }

    public final void setShowAxisLabels(final boolean showAxisLabels)
    {
        // An unchanged value returns early, so it neither re-enables the behavior nor rebuilds the
        // axis observation.
        if (this.showAxisLabels == showAxisLabels)
        {
            return;
        }

        this.showAxisLabels = showAxisLabels;

        // While detached only the flag is stored; attachTo passes it to the behavior later.
        if (isAttached())
        {
            axisTooltipsBehavior.setIsEnabled(showAxisLabels);
            updateAxes();
        }
    }

    @Override
    public void onXAxesDrasticallyChanged()
    {
        super.onXAxesDrasticallyChanged();
        updateObservableXAxes();
    }

    // Refreshes the X axes observed by the axis tooltips behavior
    private void updateObservableXAxes()
    {
        // Clearing before setting makes the behavior let go of the old collection even when the
        // same one is set again. With showAxisLabels false the behavior keeps null.
        axisTooltipsBehavior.setObservableXAxes(null);

        if (showAxisLabels)
        {
            axisTooltipsBehavior.setObservableXAxes(getXAxesWithOverlays());
        }
    }

    /**
     * Override point for the X axes the labels track; by default these are the parent surface's X
     * axes.
     */
    protected ObservableCollection<IAxis> getXAxesWithOverlays()
    {
        return getParentSurface().getXAxes();
    }

    @Override
    public void onYAxesDrasticallyChanged()
    {
        super.onYAxesDrasticallyChanged();
        updateObservableYAxes();
    }

    private void updateObservableYAxes()
    {
        axisTooltipsBehavior.setObservableYAxes(null);

        if (showAxisLabels)
        {
            axisTooltipsBehavior.setObservableYAxes(getYAxesWithOverlays());
        }
    }

    /**
     * Same override point for the Y axes; by default these are the parent surface's Y axes.
     */
    protected ObservableCollection<IAxis> getYAxesWithOverlays()
    {
        return getParentSurface().getYAxes();
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider)
    {
        super.applyThemeProvider(themeProvider);
        axisTooltipsBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        super.attachTo(services);

        // The axis behavior is attached after the tooltip behavior that super.attachTo set up, and
        // starts enabled according to showAxisLabels.
        ModifierBehavior.attachTo(axisTooltipsBehavior, this, showAxisLabels);

        updateAxes();
    }

    private void updateAxes()
    {
        updateObservableXAxes();
        updateObservableYAxes();
    }

    @Override
    public void detach()
    {
        // Both axis references are dropped before the axis behavior detaches, and the tooltip side
        // is torn down last through super.
        axisTooltipsBehavior.setObservableXAxes(null);
        axisTooltipsBehavior.setObservableYAxes(null);
        axisTooltipsBehavior.detach();

        super.detach();
    }

    @Override
    protected void clearAll()
    {
        // The tooltip behavior is cleared first, then the axis labels.
        super.clearAll();

        axisTooltipsBehavior.clear();
    }

    @Override
    protected void handleMasterTouchDownEvent(final PointF point)
    {
        // Calling super first means the tooltip behavior handles each point before the axis
        // behavior; every handler below keeps this order.
        super.handleMasterTouchDownEvent(point);
        axisTooltipsBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(final PointF point)
    {
        super.handleMasterTouchMoveEvent(point);
        axisTooltipsBehavior.onUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(final PointF point)
    {
        super.handleMasterTouchUpEvent(point);
        axisTooltipsBehavior.onEndUpdate(point, true);
    }

    @Override
    protected void handleSlaveTouchDownEvent(final PointF point)
    {
        super.handleSlaveTouchDownEvent(point);
        axisTooltipsBehavior.onBeginUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchMoveEvent(final PointF point)
    {
        super.handleSlaveTouchMoveEvent(point);
        axisTooltipsBehavior.onUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchUpEvent(final PointF point)
    {
        super.handleSlaveTouchUpEvent(point);
        axisTooltipsBehavior.onEndUpdate(point, false);
    }
}
