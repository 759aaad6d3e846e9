package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;

/**
 * The series info of a stacked collection: the hit result shared by its series' tooltips.
 */
public class StackedSeriesInfo extends SeriesInfo<StackedSeriesCollectionBase<?>> {
    public StackedSeriesInfo(StackedSeriesCollectionBase<?> renderableSeries) {
        // This adds nothing to SeriesInfo; the type ties it to a stacked collection.
        super(renderableSeries);
    }
}
