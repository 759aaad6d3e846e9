/*
 * Keeps one tooltip per axis. Observable X and Y axis collections are projected through func,
 * which creates and themes a tooltip for each axis. Begin and update events refresh every X
 * tooltip, but refresh Y tooltips only for the master chart; end and clear take every tooltip off
 * its axis surface. Theme changes reach all existing tooltips, and func themes each new one.
 * Subclasses decide how a tooltip is updated and positioned.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;

public abstract class AxisTooltipsBehaviorBase<T extends IChartModifier> extends ModifierBehavior<T> implements Func1<IAxis, IAxisTooltip>
{
    /**
     * Each projection uses this behavior as its mapping function, so its items are the tooltips
     * func returns for the axes in its source collection.
     */
    private final ProjectionCollection<IAxisTooltip, IAxis> xAxisTooltips = new ProjectionCollection<>(this);
    private final ProjectionCollection<IAxisTooltip, IAxis> yAxisTooltips = new ProjectionCollection<>(this);

    private ObservableCollection<IAxis> observableXAxes;
    private ObservableCollection<IAxis> observableYAxes;

    protected AxisTooltipsBehaviorBase(final Class<T> modifierType)
    {
        super(modifierType);
    }

    public final ObservableCollection<IAxis> getObservableXAxes()
    {
        return observableXAxes;
    }

    /**
     * Compares by reference, so passing the same collection again does not rebind the projection.
     * Any other value, including null, becomes the projection's new source.
     */
    public final void setObservableXAxes(final ObservableCollection<IAxis> xAxes)
    {
        if (observableXAxes != xAxes)
        {
            this.observableXAxes = xAxes;
            xAxisTooltips.setSourceCollection(xAxes);
        }
    }

    public final ObservableCollection<IAxis> getObservableYAxes()
    {
        return observableYAxes;
    }

    public final void setObservableYAxes(final ObservableCollection<IAxis> yAxes)
    {
        if (observableYAxes != yAxes)
        {
            this.observableYAxes = yAxes;
            yAxisTooltips.setSourceCollection(yAxes);
        }
    }

    @Override
    public IAxisTooltip func(final IAxis axis)
    {
        // Tooltips are requested by modifier type, so each modifier type gets its own tooltip from
        // the axis. parentSurface is set only in attachTo and cleared in detach, so func needs the
        // behavior to be attached.
        final IAxisTooltip axisTooltip = axis.getAxisInfoProvider().getAxisTooltip(modifierType);
        applyThemeProvider(ThemeManager.getThemeProvider(parentSurface.getTheme()), axisTooltip);

        return axisTooltip;
    }

    protected abstract void updateXAxisTooltip(final IAxisTooltip axisTooltip, final PointF updatePoint);

    protected abstract void updateYAxisTooltip(final IAxisTooltip axisTooltip, final PointF updatePoint);

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider)
    {
        // The base theme is applied first, then every tooltip currently projected from the X and Y
        // axes gets the same provider.
        super.applyThemeProvider(themeProvider);

        for (final IAxisTooltip xAxisTooltip : xAxisTooltips)
        {
            applyThemeProvider(themeProvider, xAxisTooltip);
        }

        for (final IAxisTooltip yAxisTooltip : yAxisTooltips)
        {
            applyThemeProvider(themeProvider, yAxisTooltip);
        }
    }

    /**
     * Per-tooltip theming hook, used both for existing tooltips and for each tooltip func creates.
     */
    protected void applyThemeProvider(final IThemeProvider themeProvider, final IAxisTooltip axisTooltip)
    {
        axisTooltip.applyThemeProvider(themeProvider);
    }

    @Override
    public void onBeginUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onBeginUpdate(updatePoint, isMaster);
        updateTooltips(updatePoint, isMaster);
    }

    @Override
    public void onUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onUpdate(updatePoint, isMaster);
        updateTooltips(updatePoint, isMaster);
    }

    private void updateTooltips(final PointF updatePoint, final boolean isMaster)
    {
        // lastUpdatePoint has already been recorded by the super call, so a detached or disabled
        // behavior still tracks the point but shows no tooltips.
        if (!isAttached() || !getIsEnabled())
        {
            return;
        }

        for (final IAxisTooltip xAxisTooltip : xAxisTooltips)
        {
            updateXAxisTooltip(xAxisTooltip, updatePoint);
        }

        // X tooltips update for every event, but Y tooltips only when this chart is the master of
        // the update.
        if (isMaster)
        {
            for (final IAxisTooltip yAxisTooltip : yAxisTooltips)
            {
                updateYAxisTooltip(yAxisTooltip, updatePoint);
            }
        }
    }

    @Override
    public void onEndUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onEndUpdate(updatePoint, isMaster);
        // Every tooltip is removed at the end of an update, with no check of the enabled or
        // attached state.
        removeAllTooltips();
    }

    @Override
    public void clear()
    {
        super.clear();
        removeAllTooltips();
    }

    private void removeAllTooltips()
    {
        for (final IAxisTooltip xAxisTooltip : xAxisTooltips)
        {
            tryRemoveTooltip(xAxisTooltip);
        }

        for (final IAxisTooltip yAxisTooltip : yAxisTooltips)
        {
            tryRemoveTooltip(yAxisTooltip);
        }
    }

    /**
     * Puts the tooltip on the modifier surface of its own axis; updateAxisTooltip calls this on
     * every in-bounds update.
     */
    protected static void tryAddTooltip(final IAxisTooltip axisTooltip)
    {
        final IAxis axis = axisTooltip.getAxis();
        axisTooltip.placeInto(axis.getAxisModifierSurface());
    }

    protected static void tryRemoveTooltip(final IAxisTooltip axisTooltip)
    {
        final IAxis axis = axisTooltip.getAxis();
        axisTooltip.removeFrom(axis.getAxisModifierSurface());
    }
}
