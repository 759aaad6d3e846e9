/*
 * Forwards a chart surface's touch input and settings to one tooltip behavior, with the base class
 * splitting touches into master and slave streams. Three smart properties push interpolation,
 * source mode and tooltip visibility into the behavior when they change, and a visibility change
 * only reaches the behavior while attached. The behavior's series collection is reset to null and
 * then pointed at the parent surface's renderable series on attach, on a drastic series change and
 * on a visibility change, and it stays null while tooltips are hidden. On detach the series
 * reference is dropped, the behavior is detached, and then the base class detaches.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehaviorBase;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierBase extends MasterSlaveTouchModifierBase
{
    /**
     * Receives every touch, theme, clear and property call made by this class; the subclass
     * supplies it through the constructor and the field is never reassigned.
     */
    protected final TooltipBehaviorBase<?> tooltipBehavior;

    protected final SmartPropertyBoolean useInterpolationProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue)
        {
            tooltipBehavior.setUseInterpolation(newValue);
        }
    }, false);

    protected final SmartProperty<SourceMode> sourceModeProperty = new SmartProperty<SourceMode>(new SmartProperty.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue)
        {
            tooltipBehavior.setSourceMode((SourceMode) newValue);
        }
    }, SourceMode.AllSeries);

    /**
     * A change made while detached is only stored; attachTo later reads the value to set the
     * behavior's enabled flag and to decide whether it observes any series.
     */
    protected final SmartPropertyBoolean showTooltipProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue)
        {
            if (isAttached())
            {
                tooltipBehavior.setIsEnabled(newValue);
                updateObservableSeries();
            }
        }
    }, true);

    protected TooltipModifierBase(final TooltipBehaviorBase<?> tooltipBehavior)
    {
        this.tooltipBehavior = tooltipBehavior;
    }

    public final boolean getUseInterpolation()
    {
        return useInterpolationProperty.getValue();
    }

    /**
     * Goes through the property rather than a plain field so that its listener forwards the new
     * value to the behavior.
     */
    public final void setUseInterpolation(final boolean useInterpolation)
    {
        useInterpolationProperty.setStrongValue(useInterpolation);
    }

    public final SourceMode getSourceMode()
    {
        return sourceModeProperty.getValue();
    }

    public final void setSourceMode(final SourceMode sourceMode)
    {
        sourceModeProperty.setStrongValue(sourceMode);
    }

    public final boolean getShowTooltip()
    {
        return showTooltipProperty.getValue();
    }

    public final void setShowTooltip(final boolean showTooltip)
    {
        showTooltipProperty.setStrongValue(showTooltip);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged()
    {
        super.onRenderableSeriesDrasticallyChanged();
        updateObservableSeries();
    }

    /**
     * Setting null first makes the behavior let go of its old collection even when the same
     * collection is set again. With showTooltip false the behavior is left holding null, so hidden
     * tooltips track no series.
     */
    private void updateObservableSeries()
    {
        tooltipBehavior.setObservableSeries(null);

        if (showTooltipProperty.getValue())
        {
            tooltipBehavior.setObservableSeries(getObservableSeries());
        }
    }

    /**
     * The only caller is updateObservableSeries. Subclasses can override this to observe a
     * different collection; the default is the parent surface's renderable series.
     */
    protected ObservableCollection<IRenderableSeries> getObservableSeries()
    {
        return getParentSurface().getRenderableSeries();
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        super.attachTo(services);

        // Runs after super.attachTo so that the base class is attached before the behavior links
        // to this modifier and the series lookup reads the parent surface. The behavior starts
        // enabled or disabled according to the current showTooltip value.
        ModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.getValue());
        updateObservableSeries();
    }

    @Override
    public void detach()
    {
        // Teardown runs in the reverse order of attachTo: the series reference is dropped, then
        // the behavior, then the base class.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();
        super.detach();
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider)
    {
        super.applyThemeProvider(themeProvider);
        tooltipBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    protected void clearAll()
    {
        tooltipBehavior.clear();
    }

    /**
     * Master handlers pass true and slave handlers pass false, so the behavior can tell apart the
     * two touch streams the base class separates.
     */
    @Override
    protected void handleMasterTouchDownEvent(final PointF point)
    {
        tooltipBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(final PointF point)
    {
        tooltipBehavior.onUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(final PointF point)
    {
        tooltipBehavior.onEndUpdate(point, true);
    }

    @Override
    protected void handleSlaveTouchDownEvent(final PointF point)
    {
        tooltipBehavior.onBeginUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchMoveEvent(final PointF point)
    {
        tooltipBehavior.onUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchUpEvent(final PointF point)
    {
        tooltipBehavior.onEndUpdate(point, false);
    }
}
