/*
 * Holds the shared state and filters for pie-chart tooltip behaviors: a watched collection of pie
 * series, a source mode that decides which series qualify, and a mapping from each series to its
 * tooltip. Setting a different collection instance calls the subclass hook, so the subclass can
 * rebind whatever it builds from that collection. Subclasses combine the two validity checks to
 * decide whether a series and a hit-test result should produce a tooltip.
 */
package com.ixvevio.charting.modifiers.behaviors;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class PieChartTooltipBehaviorBase<T extends IPieChartModifier> extends ModifierBehavior<T> implements Func1<IPieRenderableSeries, IPieSeriesTooltip> {
    protected static final float CURSOR_XY_OFFSET = 6;

    /**
     * Starts as null and changes only through setObservableSeries.
     */
    private ObservableCollection<IPieRenderableSeries> observableSeries;

    private SourceMode sourceMode = SourceMode.AllVisibleSeries;

    protected PieChartTooltipBehaviorBase(Class<T> modifierType) {
        super(modifierType);
    }

    public final ObservableCollection<IPieRenderableSeries> getObservableSeries() {
        return observableSeries;
    }

    public final void setObservableSeries(ObservableCollection<IPieRenderableSeries> observableSeries) {
        // The check compares references, so setting the same instance again does not call the hook
        // and subclasses rebind only on a real change.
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
    public IPieSeriesTooltip func(IPieRenderableSeries renderableSeries) {
        return renderableSeries.getSeriesInfoProvider().getSeriesTooltip();
    }

    protected abstract void onObservableSeriesDrasticallyChanged();

    /**
     * A result counts only when it is non-empty and flagged as a hit.
     */
    protected boolean isHitPointValid(PieHitTestInfo hitTestInfo) {
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
    }

    protected boolean isSeriesValid(IPieRenderableSeries series) {
        return series != null
           && isSeriesInSourceMode(series)
           && series.hasSegments();
    }

    /**
     * Only AllSeries and AllVisibleSeries can pass here: under any other mode, SelectedSeries for
     * example, both terms are false and every pie series is rejected.
     */
    private boolean isSeriesInSourceMode(IPieRenderableSeries series) {
        final SourceMode sourceMode = getSourceMode();

        return sourceMode == SourceMode.AllSeries ||
                series.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries;
    }

}
