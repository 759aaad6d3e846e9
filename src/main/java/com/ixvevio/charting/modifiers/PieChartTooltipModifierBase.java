/*
 * Base for pie-chart tooltip modifiers that forwards touches, settings and series to one tooltip
 * behavior, which the subclass supplies at construction. The behavior receives touches from this
 * modifier (master) and from linked modifiers (slave), the series collection of the parent
 * surface, and changes to source mode and tooltip visibility. attachTo must run before the
 * behavior gets series, and detach releases the series and the behavior before the base detaches.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartTooltipBehaviorBase;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class PieChartTooltipModifierBase extends PieChartMasterSlaveTouchModifierBase {
    /**
     * Source mode used when showing toolTips. Defines on which sources the tooltips will be shown.
     */
    protected final SmartProperty<SourceMode> sourceModeProperty = new SmartProperty<SourceMode>(
            new SmartProperty.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(Object oldValue, Object newValue) {
                    // The new mode is passed on at once, whether or not the modifier is attached.
                    tooltipBehavior.setSourceMode((SourceMode) newValue);
                }
            }, SourceMode.AllSeries);

    protected final SmartPropertyBoolean showTooltipProperty = new SmartPropertyBoolean(
            new SmartPropertyBoolean.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(boolean oldValue, boolean newValue) {
                    // Before attach, the change is only stored; attachTo later reads the stored
                    // value and passes it on.
                    if (isAttached()) {
                        tooltipBehavior.setIsEnabled(newValue);
                    }
                }
            }, true);

    /**
     * The one behavior that does all tooltip work; it is set once in the constructor and shared by
     * every handler below.
     */
    protected final PieChartTooltipBehaviorBase<?> tooltipBehavior;

    protected PieChartTooltipModifierBase(PieChartTooltipBehaviorBase<?> behavior) {
        tooltipBehavior = behavior;
    }

    /**
     * Gets the source mode used when showing the toolTip. Defines on which sources the tooltips will be shown.
     *
     * @return the source mode
     */
    public final SourceMode getSourceMode() {
        return sourceModeProperty.getValue();
    }

    /**
     * Sets the source mode used when showing the toolTip. Defines on which sources the tooltips will be shown.
     *
     * @param sourceMode the source mode
     */
    public final void setSourceMode(SourceMode sourceMode) {
        sourceModeProperty.setStrongValue(sourceMode);
    }

    public final boolean getShowTooltip() {
        return showTooltipProperty.getValue();
    }

    public final void setShowTooltip(boolean value) {
        showTooltipProperty.setStrongValue(value);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        super.onRenderableSeriesDrasticallyChanged();
        updateObservableSeries();
    }

    private void updateObservableSeries() {
        // Cleared first, so the behavior drops the old series even when tooltips are off and no
        // new collection follows.
        tooltipBehavior.setObservableSeries(null);
        if (showTooltipProperty.getValue()) {
            tooltipBehavior.setObservableSeries(getObservableSeries());
        }
    }

    protected ObservableCollection<IPieRenderableSeries> getObservableSeries() {
        return getParentSurface().getRenderableSeries();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // The current show-tooltip value is passed along with the behavior, so a value set before
        // attach is not lost.
        ModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.getValue());

        // Series are handed over only after the behavior is attached to this modifier.
        updateObservableSeries();
    }

    @Override
    public void detach() {
        // Series are released before the behavior detaches, and both happen before the base
        // detaches.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();

        super.detach();
    }

    // events
    @Override
    protected void handleMasterTouchDownEvent(PointF masterTouchPoint) {
        // The true flag marks touches from this modifier; the slave handlers below pass false for
        // the same three steps.
        tooltipBehavior.onBeginUpdate(masterTouchPoint, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(PointF masterTouchPoint) {
        tooltipBehavior.onUpdate(masterTouchPoint, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(PointF masterTouchPoint) {
        tooltipBehavior.onEndUpdate(masterTouchPoint, true);
    }

    @Override
    protected void handleSlaveTouchUpEvent(PointF touchPoint) {
        tooltipBehavior.onEndUpdate(touchPoint, false);
    }

    @Override
    protected void handleSlaveTouchMoveEvent(PointF touchPoint) {
        tooltipBehavior.onUpdate(touchPoint, false);
    }

    @Override
    protected void handleSlaveTouchDownEvent(PointF touchPoint) {
        tooltipBehavior.onBeginUpdate(touchPoint, false);
    }

    @Override
    protected void clearAll() {
        tooltipBehavior.clear();
    }
}
