/*
 * Extends the Xy hit result of a band series with its second line. After the Xy update it picks
 * the Y1 stroke colour, reads the Y1 value at the data index hit, and places the Y1 point on
 * screen from the render pass coordinates at the render index. update must run before
 * getFormattedY1Value has a value to format.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.model.dataSeries.IXyyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.drawing.common.PenStyle;

/**
 * The X, Y and Y1 values of the band point hit, where both are drawn and the colour of the Y1 line.
 */
public abstract class BandSeriesInfo extends XySeriesInfo<FastBandRenderableSeries> {
    public final PointF xy1Coordinate = new PointF();
    public Comparable<?> y1Value;
    public int y1SeriesColor;

    protected BandSeriesInfo(FastBandRenderableSeries renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void update(HitTestInfo info, boolean interpolate) {
        super.update(info, interpolate);
        final PenStyle y1Style = renderableSeries.getStrokeY1Style();
        // The colour is refreshed even for an empty hit. With no Y1 stroke style it falls back to
        // seriesColor, so both lines show the same colour.
        y1SeriesColor = y1Style != null ? y1Style.getColor() : seriesColor;
        if (info.isEmpty()) return;
        // The cast needs a data series that has Y1 values. dataSeriesIndex indexes that data
        // series, while info.pointSeriesIndex below indexes the render pass arrays. The two differ
        // because the hit maps a render index to its data index.
        y1Value = ((IXyyDataSeriesValues<?, ?>) renderableSeries.getDataSeries()).getY1Values().get(dataSeriesIndex);
        final XyyRenderPassData renderPassData = (XyyRenderPassData) renderableSeries.getCurrentRenderPassData();
        setCoordinate(xy1Coordinate, renderPassData.isVerticalChart(), renderPassData.xCoords.get(info.pointSeriesIndex),
                renderPassData.y1Coords.get(info.pointSeriesIndex));
    }

    @Override
    public void clear() {
        super.clear();
        // NaN marks "no coordinate", as in HitTestInfo.clear. y1SeriesColor is not reset here
        // because every update sets it again.
        xy1Coordinate.set(Float.NaN, Float.NaN);
        y1Value = null;
    }

    public final CharSequence getFormattedY1Value() {
        return formatYCursorValue(y1Value);
    }
}
