/*
 * Base for OHLC (open-high-low-close) series that keeps up and down stroke styles plus a relative
 * bar width, each stored in a property that invalidates the element when changed. When render data
 * is rebuilt, the series is resampled to the viewport. If reduction is needed, highs are resampled
 * with Max and lows with Min, their indices are merged, and x, open, close, low and high are
 * gathered at the merged indices. Otherwise a single None-mode pass fills x, high and indices
 * directly, and the other columns are gathered from those indices. internalUpdate then turns the
 * relative width into pixels, and drawAsLines and getXRange both use that width setting.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IOhlcDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultOhlcSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResampler;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.PointResamplerUtil;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class OhlcRenderableSeriesBase extends BaseRenderableSeries {

    protected final SmartProperty<PenStyle> strokeUpStyleProperty = new SmartProperty<>(invalidateElementCallback, SolidPenStyle.DEFAULT_PEN_STYLE);
    protected final SmartProperty<PenStyle> strokeDownStyleProperty = new SmartProperty<>(invalidateElementCallback, SolidPenStyle.DEFAULT_PEN_STYLE);
    /**
     * Relative width of a bar, not pixels; internalUpdate multiplies it by the spacing the helper
     * derives from the x coordinates.
     */
    protected final SmartPropertyDouble dataPointWidthProperty = new SmartPropertyDouble(invalidateElementCallback, 0.8);

    /**
     * Scratch buffers for the Max and Min resampling passes; they are cleared after every merge
     * and their items are freed in disposeCachedData.
     */
    private final Point2DSeries lowPoints = new Point2DSeries();
    private final Point2DSeries highPoints = new Point2DSeries();

    protected OhlcRenderableSeriesBase(OhlcRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitProvider, nearestPointProvider);
        setSeriesInfoProvider(new DefaultOhlcSeriesInfoProvider());
    }

    public final PenStyle getStrokeUpStyle() {
        return strokeUpStyleProperty.getValue();
    }

    public final void setStrokeUpStyle(PenStyle strokeStyle) {
        // The setters store strong values, while applyThemeProvider below fills the same
        // properties with weak ones.
        strokeUpStyleProperty.setStrongValue(strokeStyle);
    }

    public final PenStyle getStrokeDownStyle() {
        return strokeDownStyleProperty.getValue();
    }

    public final void setStrokeDownStyle(PenStyle strokeStyle) {
        strokeDownStyleProperty.setStrongValue(strokeStyle);
    }

    public final double getDataPointWidth() {
        return dataPointWidthProperty.getValue();
    }

    public final void setDataPointWidth(double dataPointWidth) {
        dataPointWidthProperty.setStrongValue(dataPointWidth);
    }

    @Override
    public int getSeriesColor() {
        PenStyle strokeUpStyle = getStrokeUpStyle();
        // The up-stroke colour stands for the whole series; -1 is returned when no up style is
        // set.
        return strokeUpStyle != null ? strokeUpStyle.getColor() : -1;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        // Theme defaults go in as weak values for both candle strokes.
        strokeDownStyleProperty.setWeakValue(themeProvider.getDefaultCandleStrokeDownStyle());
        strokeUpStyleProperty.setWeakValue(themeProvider.getDefaultCandleStrokeUpStyle());
    }

    @Override
    protected void internalUpdate(final IAssetManager2D assetManager, final RenderPassState renderPassState) {
        super.internalUpdate(assetManager, renderPassState);

        final OhlcRenderPassData currentRenderPassData = (OhlcRenderPassData) getCurrentRenderPassData();
        final ICoordinateCalculator xCalc = currentRenderPassData.getXCoordinateCalculator();
        // Reads this pass's xCoords and viewport size; if the helper yields 10 for them, the
        // default width of 0.8 gives a bar of 8 px.
        currentRenderPassData.dataPointWidthPx = (float) ((DrawingHelper.calculateDataPointWidth(currentRenderPassData.xCoords, xCalc.getViewportDimension()) * getDataPointWidth()));
    }

    @Override
    protected void disposeCachedData() {
        super.disposeCachedData();
        lowPoints.disposeItems();
        highPoints.disposeItems();
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassDataToUpdate, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        // Both casts throw ClassCastException unless the render data is OHLC render data and the
        // series implements IOhlcDataSeriesValues.
        resampleRenderPassData((OhlcRenderPassData) renderPassDataToUpdate, (IOhlcDataSeriesValues) dataSeries, resamplingMode, pointResamplerFactory);
    }

    private <TX extends Comparable<TX>, TY extends Comparable<TY>> void resampleRenderPassData(final OhlcRenderPassData currentRenderPassData, final IOhlcDataSeriesValues<TX, TY> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {

        // The resampler is picked by the series' x and y value types.
        final IPointResampler pointResampler = pointResamplerFactory.get(dataSeries.getXType(), dataSeries.getYType());

        IndexRange indexRange = currentRenderPassData.xPointRange;

        final ICoordinateCalculator xCoordinateCalculator = currentRenderPassData.getXCoordinateCalculator();
        // The viewport size is passed as the point budget both to the reduction check and to each
        // resampling pass.
        final int maxPointCount = xCoordinateCalculator.getViewportDimension();

        final boolean isCategoryAxis = xCoordinateCalculator.isCategoryAxisCalculator();
        final double dataRangeMin = xCoordinateCalculator.getMinAsDouble();
        final double dataRangeMax = xCoordinateCalculator.getMaxAsDouble();

        boolean isFifoCapacityEvenlySpaced = dataSeries.isDataEvenlySpaced();
        boolean isOrderedXValuesAsc = dataSeries.isDataSortedAscending();

        // Reducing highs by Max and lows by Min keeps each bucket's extremes, so wicks keep their
        // full reach after reduction.
        if (PointResamplerUtil.requiresReduction(resamplingMode, indexRange, maxPointCount)) {

            // Resamples high points
            pointResampler.execute(highPoints, dataSeries.getXValues(), dataSeries.getHighValues(), ResamplingMode.Max, indexRange,
                    isCategoryAxis, isOrderedXValuesAsc, isFifoCapacityEvenlySpaced, maxPointCount, dataRangeMin, dataRangeMax);

            // Resamples low points
            pointResampler.execute(lowPoints, dataSeries.getXValues(), dataSeries.getLowValues(), ResamplingMode.Min, indexRange,
                    isCategoryAxis, isOrderedXValuesAsc, isFifoCapacityEvenlySpaced, maxPointCount, dataRangeMin, dataRangeMax);

            // The merged indices are written straight into the render data, and every later gather
            // reads from them.
            final IntegerValues mergedIndices = currentRenderPassData.indices;
            try {
                // The finally block empties the scratch buffers even if the merge throws, so no
                // stale points carry into the next pass.
                DrawingHelper.mergeResampledIndices(lowPoints.indices, highPoints.indices, mergedIndices);
            } finally {
                lowPoints.clear();
                highPoints.clear();
            }

            // fill x & y values from indices
            if (isCategoryAxis)
                DrawingHelper.convertCategoryValues(currentRenderPassData.xValues, mergedIndices);
            else
                dataSeries.getXValues().getDoubleValues(currentRenderPassData.xValues, mergedIndices);

            // Each column is gathered at the same merged indices, so element i of every array
            // belongs to the same bar.
            dataSeries.getOpenValues().getDoubleValues(currentRenderPassData.openValues, mergedIndices);
            dataSeries.getCloseValues().getDoubleValues(currentRenderPassData.closeValues, mergedIndices);
            dataSeries.getLowValues().getDoubleValues(currentRenderPassData.lowValues, mergedIndices);
            dataSeries.getHighValues().getDoubleValues(currentRenderPassData.highValues, mergedIndices);

        } else {
            // The wrapping Point2DSeries makes the resampler write x, high and indices directly
            // into the render data, so only open, close and low still need gathering.
            pointResampler.execute(new Point2DSeries(currentRenderPassData.xValues, currentRenderPassData.highValues, currentRenderPassData.indices), dataSeries.getXValues(), dataSeries.getHighValues(),
                    ResamplingMode.None, indexRange, isCategoryAxis, isOrderedXValuesAsc, isFifoCapacityEvenlySpaced, maxPointCount, dataRangeMin, dataRangeMax);

            // in none mode both high & x indices are same
            final IntegerValues mergedIndices = currentRenderPassData.indices;

            dataSeries.getOpenValues().getDoubleValues(currentRenderPassData.openValues, mergedIndices);
            dataSeries.getCloseValues().getDoubleValues(currentRenderPassData.closeValues, mergedIndices);
            dataSeries.getLowValues().getDoubleValues(currentRenderPassData.lowValues, mergedIndices);
        }
    }

    /**
     * Draws nothing unless both styles are set and at least one of them is visible; when one is
     * visible, pens are created for both.
     */
    protected final void drawAsLines(IAssetManager2D assetManager, ISeriesDrawingManager iDrawingManager, OhlcRenderPassData currentRenderPassData) {
        PenStyle strokeUpStyle = getStrokeUpStyle(), strokeDownStyle = getStrokeDownStyle();

        if (strokeUpStyle != null && strokeDownStyle != null) {
            boolean isStrokeUpDrawable = strokeUpStyle.isVisible();
            boolean isStrokeDownDrawable = strokeDownStyle.isVisible();

            if (isStrokeUpDrawable || isStrokeDownDrawable) {
                final IPen2D upPen = assetManager.createPen(strokeUpStyle);
                final IPen2D downPen = assetManager.createPen(strokeDownStyle);
                final IDrawingContext drawingContext =  PointMarkerContextProvider.getDrawingContext();
                IPaletteProvider paletteProvider = getPaletteProvider();
                if(paletteProvider != null) {
                    // With a palette provider, the provider is cast to IStrokePaletteProvider and
                    // passed to the iteration together with a pen selector, so the stroke can be
                    // chosen per candle.
                    IStrokePaletteProvider strokePaletteProvider = Guard.as(paletteProvider, IStrokePaletteProvider.class);
                    iDrawingManager.iterateCandlesticksAsLines(drawingContext, new CandlestickPenSelector(assetManager, upPen, downPen, downPen),
                            currentRenderPassData.xCoords, currentRenderPassData.highCoords, currentRenderPassData.lowCoords,
                            currentRenderPassData.openValues, currentRenderPassData.closeValues, strokePaletteProvider);
                } else {
                    // Without a palette, the open and close values are passed along with the
                    // coordinates; the plain up and down pens are used.
                    iDrawingManager.iterateCandlesticksAsLines(drawingContext, upPen, downPen, currentRenderPassData.xCoords, currentRenderPassData.highCoords,
                            currentRenderPassData.lowCoords, currentRenderPassData.openValues, currentRenderPassData.closeValues);
                }
            }
        }
    }

    @Override
    protected final boolean isOfValidType(IDataSeries dataSeries) {
        // Only series exposing OHLC values are accepted, which is what the casts in
        // internalUpdateRenderPassData depend on.
        return dataSeries instanceof IOhlcDataSeriesValues;
    }

    @Override
    public IRange getXRange() {
        final IRange xRange = super.getXRange();
        // Widens the base range in place using the point count and the relative width, so the
        // width of the end bars is taken into account.
        DrawingHelper.expandRangeForDataPoints(xRange, getDataSeries().getCount(), getDataPointWidth());
        return xRange;
    }
}
