package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IUniformHeatmapDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;

/**
 * Represents the point value within a {@link com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries}
 * within the  touch point via an {@link com.ixvevio.charting.modifiers.CursorModifier} or {@link
 * com.ixvevio.charting.modifiers.RolloverModifier}
 */
public class UniformHeatmapSeriesInfo extends SeriesInfo<FastUniformHeatmapRenderableSeries> {
    /**
     * The hit test Y index in the data series.
     */
    public int yIndex = -1;
    /**
     * The hit test X index in the data series
     */
    public int xIndex = -1;

    public Comparable<?> xValue;
    public Comparable<?> yValue;
    public Comparable<?> zValue;

    public UniformHeatmapSeriesInfo(FastUniformHeatmapRenderableSeries heatmapRenderableSeries) {
        super(heatmapRenderableSeries);
    }

    @Override
    public void update(HitTestInfo info, boolean containsSeriesValues) {
        // Must run first because it sets dataSeriesIndex, which the lookups below depend on.
        super.update(info, containsSeriesValues);

        // The cast throws if the data series is not uniform heatmap data.
        final IUniformHeatmapDataSeriesValues dataSeries = (IUniformHeatmapDataSeriesValues) renderableSeries.getDataSeries();

        if (dataSeries != null) {
            // The flat hit index is split into X and Y cell indices, and the Z value is read at
            // that cell.
            xIndex = dataSeries.getXIndex(dataSeriesIndex);
            yIndex = dataSeries.getYIndex(dataSeriesIndex);

            xValue = dataSeries.getXValueAt(xIndex);
            yValue = dataSeries.getYValueAt(yIndex);
            zValue = dataSeries.getZValueAt(xIndex, yIndex);

            // The coordinate is the touch point, not a cell centre. It is left unset when there is
            // no data series.
            xyCoordinate.set(info.hitTestPoint);
        }
    }

    @Override
    public void clear() {
        super.clear();

        xValue = yValue = zValue = null;
        xIndex = yIndex = -1;
    }

    public final CharSequence getFormattedXValue() {
        return formatXCursorValue(xValue);
    }

    public final CharSequence getFormattedYValue() {
        return formatYCursorValue(yValue);
    }
}
