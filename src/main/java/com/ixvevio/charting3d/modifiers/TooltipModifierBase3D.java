/*
 * Routes touch input and settings from a master/slave touch modifier into a tooltip behavior. The
 * master touch handlers pass true to the behavior and the slave handlers pass false, for each of
 * the down, move and up stages. Attaching the modifier attaches the behavior with the current
 * show-tooltip value and then hands it the surface's series. Detaching clears the series before
 * detaching the behavior. The observed series are reset to null and reassigned after a drastic
 * series change, and also when the show-tooltip flag changes while attached.
 */
package com.ixvevio.charting3d.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting3d.modifiers.behaviors.TooltipBehaviorBase3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipModifierBase3D extends MasterSlaveTouchModifierBase3D
{
    /**
     * Receives every touch, theme, source-mode and series update; it is supplied by the subclass
     * constructor and never replaced.
     */
    protected final TooltipBehaviorBase3D<?> tooltipBehavior;
    
    /**
     * Pushes each new source mode straight to the behavior, whether or not the modifier is
     * attached; the default is AllSeries.
     */
    protected final SmartProperty<SourceMode> sourceModeProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue)
        {
            final SourceMode sourceMode = (SourceMode) newValue;

            tooltipBehavior.setSourceMode(sourceMode);
        }
    }, SourceMode.AllSeries);

    /**
     * Defaults to true. A change made while detached only stores the value, and attachTo reads it
     * later, so the setting still takes effect at attach time.
     */
    protected final SmartPropertyBoolean showTooltipProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue)
        {
            if (isAttached())
            {
                tooltipBehavior.setIsEnabled(newValue);
                refreshObservableSeries();
            }
        }
    }, true);

    protected TooltipModifierBase3D(TooltipBehaviorBase3D<?> tooltipBehavior)
    {
        this.tooltipBehavior = tooltipBehavior;
    }

    public final SourceMode getSourceMode()
    {
        return sourceModeProperty.getValue();
    }

    public final void setSourceMode(SourceMode sourceMode)
    {
        sourceModeProperty.setStrongValue(sourceMode);
    }

    public final boolean getShowTooltip()
    {
        return showTooltipProperty.getValue();
    }

    public final void setShowTooltip(boolean showTooltip)
    {
        showTooltipProperty.setStrongValue(showTooltip);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged()
    {
        super.onRenderableSeriesDrasticallyChanged();

        refreshObservableSeries();
    }

    private void refreshObservableSeries()
    {
        // Clearing first means the behavior always drops its old collection, even when the same
        // collection is set again; while the tooltip is hidden the series stay null.
        tooltipBehavior.setObservableSeries(null);
        if (showTooltipProperty.getValue())
            tooltipBehavior.setObservableSeries(getObservableSeries());
    }

    protected ObservableCollection<IRenderableSeries3D> getObservableSeries()
    {
        // Subclasses may override this to narrow the series. It reads the parent surface and is
        // reached from attachTo, from the show-tooltip listener only while attached, and after
        // drastic series changes.
        return getParentSurface().getRenderableSeries();
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        // The base attach runs first, so the modifier's own attached state is in place before the
        // behavior attaches and before getObservableSeries reads the parent surface.
        super.attachTo(services);

        // The third argument sets the behavior's initial enabled state from the current
        // show-tooltip flag.
        ModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.getValue());

        refreshObservableSeries();
    }

    @Override
    public void detach()
    {
        // Runs in the reverse order of attachTo: the series are released and the behavior is
        // detached before the base detach.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();

        super.detach();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        super.applyThemeProvider(themeProvider);

        tooltipBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    protected void handleMasterTouchDownEvent(PointF point)
    {
        // true marks master events; the slave handlers below pass false for the same down, move
        // and up stages.
        tooltipBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(PointF point)
    {
        tooltipBehavior.onUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(PointF point)
    {
        tooltipBehavior.onEndUpdate(point, true);
    }

    @Override
    protected void handleSlaveTouchUpEvent(PointF point)
    {
        tooltipBehavior.onEndUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchMoveEvent(PointF point)
    {
        tooltipBehavior.onUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchDownEvent(PointF point)
    {
        tooltipBehavior.onBeginUpdate(point, false);
    }

    @Override
    protected void clearAll()
    {
        // Clearing only resets the behavior; the modifier itself keeps no tooltip state.
        tooltipBehavior.clear();
    }
}
