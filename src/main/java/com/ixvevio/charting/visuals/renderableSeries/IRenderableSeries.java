package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.PenStyle;

/**
 * A series drawn on a 2D chart against one X and one Y axis.
 */
public interface IRenderableSeries extends IRenderableSeriesCore, IThemeable, IRenderSurfaceChangedListener, IDrawable {
    Context getContext();

    String getXAxisId();

    void setXAxisId(String xAxisId);

    String getYAxisId();

    void setYAxisId(String yAxisId);

    IAxis getXAxis();

    IAxis getYAxis();

    boolean isValidForUpdate();

    boolean isValidForDrawing();

    boolean hasDataSeries();

    IDataSeries getDataSeries();

    void setDataSeries(IDataSeries dataSeries);

    /**
     * This lock guards the data series; the render pass data has a lock of its own from
     * getRenderPassDataLock.
     */
    IReadWriteLock getDataSeriesLock();

    /**
     * A lock separate from the data series lock.
     */
    IReadWriteLock getRenderPassDataLock();

    IRange getXRange();

    /**
     * The Y range of the points whose X lies in the given X calculator's visible range.
     */
    IRange getYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange);

    /**
     * The data of the last render pass.
     */
    ISeriesRenderPassData getCurrentRenderPassData();

    PenStyle getStrokeStyle();

    void setStrokeStyle(PenStyle strokeStyle);

    int getSeriesColor();

    ResamplingMode getResamplingMode();

    void setResamplingMode(ResamplingMode resamplingMode);

    IPointMarker getPointMarker();

    void setPointMarker(IPointMarker pointMarker);

    IPaletteProvider getPaletteProvider();

    void setPaletteProvider(IPaletteProvider paletteProvider);

    ISeriesInfoProvider getSeriesInfoProvider();

    void setSeriesInfoProvider(ISeriesInfoProvider seriesInfoProvider);

    IRenderPassDataTransformation getRenderPassDataTransformation();

    void setRenderPassDataTransformation(IRenderPassDataTransformation renderPassDataTransformation);

    /**
     * Rebuilds the render pass data for these axes when anything it depends on changed.
     */
    void updateRenderPassData(IAxis xAxis, IAxis yAxis, RenderPassState renderPassState);

    void update(IAssetManager2D assetManager, RenderPassState renderPassState);

    /**
     * Finds the data point nearest (x, y) and whether the point hits the series, within 10 pixels.
     */
    void hitTest(HitTestInfo hitTestResult, float x, float y);

    /**
     * Works like the three-argument hitTest, but with the hit radius in pixels given instead of
     * 10.
     */
    void hitTest(HitTestInfo hitTestResult, float x, float y, float hitTestRadius);

    /**
     * Finds the data point nearest x, whatever its y.
     */
    void verticalSliceHitTest(HitTestInfo hitTestResult, float x, float y);
}
