/*
 * Fixes the series-info provider to StackedSeriesCollectionBase and StackedSeriesInfo, leaving
 * tooltip choice to subclasses.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;

/**
 * The base class for stacked series info provider
 *
 */
public abstract class StackedSeriesCollectionInfoProviderBase extends SeriesInfoProviderBase<StackedSeriesCollectionBase, StackedSeriesInfo> {

    protected StackedSeriesCollectionInfoProviderBase() {
        this(StackedSeriesCollectionBase.class);
    }

    protected StackedSeriesCollectionInfoProviderBase(Class<StackedSeriesCollectionBase> renderableSeriesType) {
        super(renderableSeriesType);
    }

    @Override
    protected StackedSeriesInfo getSeriesInfoInternal() {
        // A new info object is made on each call, so successive getSeriesInfo and tooltip calls
        // never share one.
        return new StackedSeriesInfo(renderableSeries);
    }
}
