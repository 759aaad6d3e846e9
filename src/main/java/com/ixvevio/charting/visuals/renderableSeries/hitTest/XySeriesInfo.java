/*
 * Fills the X and Y data values and the screen anchor of a hit on an Xy series. update runs the
 * base update and then, unless the hit is empty, reads the values from the data series at the data
 * index and the drawn point from the render pass data at the render index. The band and OHLC infos
 * reuse setCoordinate for their own anchors, and the getters format the values for tooltips.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

/**
 * The X and Y values of the data point hit and where it is drawn.
 */
public abstract class XySeriesInfo<T extends IRenderableSeries> extends SeriesInfo<T> {
    public Comparable<?> xValue;
    public Comparable<?> yValue;

    protected XySeriesInfo(T renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void update(HitTestInfo info, boolean interpolate) {
        super.update(info, interpolate);
        // An empty hit keeps xValue, yValue and the coordinate from before; only clear nulls the
        // values.
        if (info.isEmpty()) return;
        // Needs a data series with X and Y values and render pass data of type XyRenderPassData.
        final IXyDataSeriesValues<?, ?> dataSeries = (IXyDataSeriesValues<?, ?>) renderableSeries.getDataSeries();
        xValue = dataSeries.getXValues().get(dataSeriesIndex);
        yValue = dataSeries.getYValues().get(dataSeriesIndex);
        final XyRenderPassData renderPassData = (XyRenderPassData) renderableSeries.getCurrentRenderPassData();
        setCoordinate(xyCoordinate, renderPassData.isVerticalChart(), renderPassData.xCoords.get(info.pointSeriesIndex),
                renderPassData.yCoords.get(info.pointSeriesIndex));
    }

    /**
     * Sets the screen point of (x, y) in series space; a vertical chart swaps them.
     */
    static void setCoordinate(PointF coordinate, boolean isVerticalChart, float x, float y) {
        // Example: the series point (30, 200) becomes (200, 30) on a vertical chart and stays (30,
        // 200) otherwise.
        if (isVerticalChart) coordinate.set(y, x);
        else coordinate.set(x, y);
    }

    @Override
    public void clear() {
        super.clear();
        xValue = yValue = null;
    }

    public final CharSequence getFormattedXValue() {
        return formatXCursorValue(xValue);
    }

    public final CharSequence getFormattedYValue() {
        return formatYCursorValue(yValue);
    }
}
