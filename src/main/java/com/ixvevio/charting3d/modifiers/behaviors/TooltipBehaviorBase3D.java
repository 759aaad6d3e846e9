/*
 * Base for 3D tooltip behaviors. It holds the observable series collection and a SourceMode
 * filter. Through func, it maps each series to the tooltip its info provider returns for this
 * behavior's modifier type. isSeriesValid and isHitPointValid filter series and hit results for
 * subclasses. When the collection reference changes, subclasses are told through
 * onObservableSeriesDrasticallyChanged.
 */
package com.ixvevio.charting3d.modifiers.behaviors;

import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting3d.modifiers.IChartModifier3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

/**
 * Abstract base class for 3D tooltip behaviors.
 *
 * @see TooltipBehavior3D
 */
public abstract class TooltipBehaviorBase3D<T extends IChartModifier3D> extends ModifierBehavior<T> implements Func1<IRenderableSeries3D, ISeriesTooltip3D> {

    public static final float CURSOR_XY_OFFSET = 6.0F;

    private ObservableCollection<IRenderableSeries3D> observableSeries;
    private SourceMode sourceMode;

    protected TooltipBehaviorBase3D(Class<T> modifierType) {
        super(modifierType);

        // By default, only visible series are considered.
        sourceMode = SourceMode.AllVisibleSeries;
    }

    public final ObservableCollection<IRenderableSeries3D> getObservableSeries() {
        return observableSeries;
    }

    public final void setObservableSeries(ObservableCollection<IRenderableSeries3D> series) {
        // The check compares references. Setting the same instance again does nothing, while
        // switching to null or to another instance notifies the subclass.
        if (observableSeries == series) {
            return;
        }

        observableSeries = series;
        onObservableSeriesDrasticallyChanged();
    }

    public final SourceMode getSourceMode() {
        return sourceMode;
    }

    public final void setSourceMode(final SourceMode value) {
        // No notification is raised here. The new mode applies from the next isSeriesValid call.
        sourceMode = value;
    }

    @Override
    public ISeriesTooltip3D func(IRenderableSeries3D renderableSeries) {
        // The series' info provider is passed the modifier type this behavior was built with.
        return renderableSeries.getSeriesInfoProvider().getSeriesTooltip(modifierType);
    }

    protected abstract void onObservableSeriesDrasticallyChanged();

    protected boolean isHitPointValid(HitTestInfo3D hitTestInfo) {
        // isEmpty is checked before the isHit flag, so an empty result is rejected even if isHit
        // is set.
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
    }

    protected boolean isSeriesValid(IRenderableSeries3D renderableSeries) {
        // The checks short-circuit left to right, so the null check guards the calls that follow.
        return renderableSeries != null
                && this.isSeriesIncludedBySourceMode(renderableSeries)
                && renderableSeries.hasDataSeries();
    }

    private boolean isSeriesIncludedBySourceMode(IRenderableSeries3D renderableSeries) {
        SourceMode sourceMode = this.getSourceMode();

        // Example: with SelectedSeries, a visible but unselected series gives false, while
        // AllSeries also admits hidden series. A null mode matches no branch and excludes every
        // series.
        return sourceMode == SourceMode.AllSeries ||
                renderableSeries.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries ||
                renderableSeries.getIsSelected() && sourceMode == SourceMode.SelectedSeries ||
                !renderableSeries.getIsSelected() && sourceMode == SourceMode.UnselectedSeries;
    }
}
