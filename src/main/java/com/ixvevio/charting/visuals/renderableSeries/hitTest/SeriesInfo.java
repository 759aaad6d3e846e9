package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.model.dataSeries.DataSeriesType;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

/**
 * Represents the point value under the mouse cursor in the series. The {@link SeriesInfo} is retrieved
 * via the {@link ISeriesInfoProvider#getSeriesInfo()} method
 * <p>
 * This is the base class for the hit-test information for the various series types.
 * Each {@link com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries} type has its
 * own {@link ISeriesInfoProvider} to calculate the hit test.
 * <p>
 * This information is provided at the touch point via an {@link com.ixvevio.charting.modifiers.CursorModifier} or
 * {@link com.ixvevio.charting.modifiers.RolloverModifier} or other modifier hit-test where included.
 */
public class SeriesInfo<T extends IRenderableSeries> extends SeriesInfoCore<T> implements IHitTestInfoUpdatable {
    /**
     * The (x,y) coordinate in pixels of this {@link SeriesInfo}
     */
    public final PointF xyCoordinate = new PointF();
    /**
     * The type of the {@link IDataSeries} to hit test against
     */
    public DataSeriesType dataSeriesType;
    /**
     * The hit test index in the {@link IRenderableSeries#getDataSeries()} collection
     */
    public int dataSeriesIndex = -1;

    /**
     * Used to indicate if the current hit test is within the series data bounds
     */
    public boolean isWithinDataBounds;

    /**
     * Initializes a new instance of the {@link SeriesInfo} class
     *
     * @param series The {@link IRenderableSeries} associated with this {@link SeriesInfo}
     */
    public SeriesInfo(T series) {
        super(series);
    }

    /**
     * Refreshes the colour, name and data series type from the series. Name and type are reset to
     * null when the series has no data series, so old values do not linger.
     */
    public void update() {
        seriesColor = renderableSeries.getSeriesColor();
        final IDataSeries dataSeries = renderableSeries.getDataSeries();

        if (dataSeries != null) {
            seriesName = dataSeries.getSeriesName();
            dataSeriesType = dataSeries.getDataSeriesType();
        } else {
            seriesName = null;
            dataSeriesType = null;
        }
    }

    @Override
    public void update(HitTestInfo info, boolean containsSeriesValues) {
        update();

        this.dataSeriesIndex = info.dataSeriesIndex;
        this.isHit = info.isHit;
        this.isWithinDataBounds = info.isWithinDataBounds;
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public void clear() {
        super.clear();

        // NaN marks the coordinate as unset; 0, 0 would be a real pixel.
        xyCoordinate.set(Float.NaN, Float.NaN);

        dataSeriesType = null;
        // -1 means no data point, the same as the initial value.
        dataSeriesIndex = -1;

        isWithinDataBounds = false;
    }

    /**
     * Uses the axis's cursor formatting, so the text matches the axis labels.
     */
    protected final CharSequence formatXCursorValue(Comparable<?> xValue) {
        return renderableSeries.getXAxis().formatCursorText(xValue);
    }

    protected final CharSequence formatYCursorValue(Comparable<?> yValue) {
        return renderableSeries.getYAxis().formatCursorText(yValue);
    }
}
