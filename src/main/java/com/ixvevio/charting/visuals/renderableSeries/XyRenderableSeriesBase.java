/*
 * Fills an X/Y series' render pass data from its data series: internalUpdateRenderPassData hands
 * the data series and the pass data to DrawingHelper.resampleXy. isOfValidType admits only data
 * series that expose X/Y values, which the cast in that call relies on.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

/**
 * A series of X and Y values: its render pass data holds the visible points, resampled.
 */
public abstract class XyRenderableSeriesBase extends BaseRenderableSeries {
    protected XyRenderableSeriesBase(XyRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitProvider, nearestPointProvider);
    }

    /**
     * Unchecked because the raw IDataSeries alias below is used for the X and Y type calls.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode,
                                                IPointResamplerFactory pointResamplerFactory) throws Exception {
        final IDataSeries series = dataSeries;
        // The pass data must be an XyRenderPassData; any other type throws ClassCastException
        // here.
        final XyRenderPassData xy = (XyRenderPassData) renderPassData;
        // The pass data's own yValues is passed as the Y column to fill, together with the data
        // series' sort and spacing flags and the resampling mode.
        DrawingHelper.resampleXy(xy, xy.yValues, (IXyDataSeriesValues) dataSeries, series.getXType(), series.getYType(),
                dataSeries.isDataSortedAscending(), dataSeries.isDataEvenlySpaced(), resamplingMode, pointResamplerFactory);
    }

    @Override
    protected boolean isOfValidType(IDataSeries dataSeries) {
        return dataSeries instanceof IXyDataSeriesValues;
    }
}
