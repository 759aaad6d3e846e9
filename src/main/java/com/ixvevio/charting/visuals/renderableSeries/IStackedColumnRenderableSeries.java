package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

/**
 * A stacked column series: its columns are given a width and moved beside the other stacks at the
 * same X.
 */
public interface IStackedColumnRenderableSeries extends IStackedRenderableSeries {
    /**
     * Paired with getFirstDataSeries: the pass data built from that series.
     */
    ISeriesRenderPassData getFirstRenderPassData();

    IDataSeries getFirstDataSeries();

    /**
     * A width in pixels, not in data units.
     */
    void updateColumnPixelWidth(float pixelWidth);

    /**
     * Moves each column centre to its place among the columns sharing its X: totalColumnsCount and
     * columnOrdinal are given per point.
     */
    void shiftColumnCenters(int[] totalColumnsCount, int[] columnOrdinal, float columnWidth, float columnSpacing);
}
