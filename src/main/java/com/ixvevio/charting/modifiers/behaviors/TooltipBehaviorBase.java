/*
 * Base class for Cartesian tooltip behaviors. It holds the watched series collection, the
 * source-mode filter and the interpolation flag, and maps each series to the tooltip its info
 * provider returns for this modifier type. Setting a different collection instance calls the
 * subclass hook. Subclasses combine isSeriesValid and isHitPointValid to decide whether a tooltip
 * is shown.
 */
package com.ixvevio.charting.modifiers.behaviors;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipBehaviorBase<T extends IChartModifier> extends ModifierBehavior<T> implements Func1<IRenderableSeries, ISeriesTooltip> {
    public static final float CURSOR_XY_OFFSET = 6;

    /**
     * Only stored here; subclasses pass it on when updating a tooltip, as TooltipBehavior does.
     */
    private boolean useInterpolation;
    private ObservableCollection<IRenderableSeries> observableSeries;
    private SourceMode sourceMode = SourceMode.AllVisibleSeries;

    protected TooltipBehaviorBase(Class<T> modifierType) {
        super(modifierType);
    }

    public final boolean getUseInterpolation() {
        return useInterpolation;
    }

    public final void setUseInterpolation(boolean useInterpolation) {
        this.useInterpolation = useInterpolation;
    }

    public final ObservableCollection<IRenderableSeries> getObservableSeries() {
        return observableSeries;
    }

    public final void setObservableSeries(ObservableCollection<IRenderableSeries> observableSeries) {
        // The check compares references, so the same instance set twice calls the hook only once.
        if (this.observableSeries == observableSeries) {
            return;
        }
        this.observableSeries = observableSeries;
        onObservableSeriesDrasticallyChanged();
    }

    public final SourceMode getSourceMode() {
        return sourceMode;
    }

    public final void setSourceMode(SourceMode sourceMode) {
        this.sourceMode = sourceMode;
    }

    @Override
    public ISeriesTooltip func(IRenderableSeries renderableSeries) {
        // Passes modifierType, so the tooltip returned can depend on which kind of modifier asks
        // for it.
        return renderableSeries.getSeriesInfoProvider().getSeriesTooltip(modifierType);
    }

    protected abstract void onObservableSeriesDrasticallyChanged();

    protected boolean isHitPointValid(HitTestInfo hitTestInfo) {
        // Stricter than the pie variant: a hit must also be flagged as within data bounds.
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit && hitTestInfo.isWithinDataBounds;
    }

    protected boolean isSeriesValid(IRenderableSeries series) {
        // The null test comes first, so the later checks never see a null series.
        return series != null
          && isSeriesInSourceMode(series)
          && series.hasDataSeries();
    }

    private boolean isSeriesInSourceMode(IRenderableSeries series) {
        final SourceMode sourceMode = getSourceMode();

        // Selection modes ignore visibility: a hidden but selected series passes SelectedSeries,
        // while under AllVisibleSeries the same series fails. Any mode other than these four
        // rejects every series.
        return sourceMode == SourceMode.AllSeries ||
                series.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries ||
                series.getIsSelected() && sourceMode == SourceMode.SelectedSeries ||
                !series.getIsSelected() && sourceMode == SourceMode.UnselectedSeries;
    }

}
