/*
 * Fills a two-Y series' render pass data. X and the first Y go through DrawingHelper.resampleXy as
 * for an X/Y series. The second Y column is then copied at the indices that resampling left in the
 * pass data. isOfValidType admits only data series with two Y columns, which matches the cast
 * below.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

/**
 * A series of X values with two Y columns: the points are picked by the first Y, and the second
 * is read at the same indices.
 */
public abstract class XyyRenderableSeriesBase extends BaseRenderableSeries {
    protected XyyRenderableSeriesBase(XyyRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitProvider, nearestPointProvider);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode,
                                                IPointResamplerFactory pointResamplerFactory) throws Exception {
        final XyyRenderPassData xyy = (XyyRenderPassData) renderPassData;
        final IDataSeries series = dataSeries;
        // This cast relies on isOfValidType; a data series without Y1 values throws
        // ClassCastException here.
        final IXyyDataSeriesValues values = (IXyyDataSeriesValues) dataSeries;
        DrawingHelper.resampleXy(xyy, xyy.yValues, values, series.getXType(), series.getYType(), dataSeries.isDataSortedAscending(),
                dataSeries.isDataEvenlySpaced(), resamplingMode, pointResamplerFactory);
        // Must follow resampleXy, since it reads xyy.indices from that step; y1Values then holds
        // one value per kept point, in line with yValues.
        values.getY1Values().getDoubleValues(xyy.y1Values, xyy.indices);
    }

    @Override
    protected boolean isOfValidType(IDataSeries dataSeries) {
        return dataSeries instanceof IXyyDataSeriesValues;
    }
}
