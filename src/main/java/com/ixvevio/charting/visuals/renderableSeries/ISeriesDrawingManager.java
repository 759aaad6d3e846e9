/*
 * Declares the drawing service a series calls to draw one render pass, with beginDraw taking the
 * render context and the pass data and endDraw closing the pass. Each drawing shape comes in two
 * overloads. One takes a fixed pen, brush or marker style. The other takes a drawer or selector
 * plus palette providers that may change colours point by point. Coordinates arrive as parallel
 * FloatValues, where index i of each array describes the same point.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPointMarkerPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

/**
 * Draws a series' coordinates through a drawing context: the service a surface gives its series.
 */
public interface ISeriesDrawingManager {
    /**
     * Takes the render context and the render pass data for the pass being drawn.
     */
    void beginDraw(IRenderContext2D renderContext, ISeriesRenderPassData renderPassData);

    void endDraw();

    void iteratePoints(IDrawingContext drawingContext, PointMarkerStyle pointMarkerStyle, FloatValues xCoords, FloatValues yCoords);

    /**
     * The palette provider may replace the default style's colours for individual points.
     */
    void iteratePoints(IDrawingContext drawingContext, PaletteAwarePointStyle pointStyle, FloatValues xCoords, FloatValues yCoords,
                       IPointMarkerPaletteProvider paletteProvider);

    /**
     * X, high and low arrive as pixel coordinates, but open and close arrive as data values, not
     * coordinates.
     */
    void iterateCandlesticksAsLines(IDrawingContext drawingContext, IPen2D upPen, IPen2D downPen, FloatValues xCoords, FloatValues highCoords,
                                    FloatValues lowCoords, DoubleValues openValues, DoubleValues closeValues);

    void iterateCandlesticksAsLines(IDrawingContext drawingContext, CandlestickPenSelector penSelector, FloatValues xCoords, FloatValues highCoords,
                                    FloatValues lowCoords, DoubleValues openValues, DoubleValues closeValues, IStrokePaletteProvider paletteProvider);

    /**
     * prevSeriesYCoords holds the Y coordinates of the series below, which is where each of this
     * series' columns starts.
     */
    void iterateStackedColumns(IDrawingContext fillContext, IBrush2D brush, IDrawingContext strokeContext, IPen2D pen, FloatValues xCoords,
                               FloatValues yCoords, FloatValues prevSeriesYCoords, float columnWidth);

    /**
     * Fill and stroke use separate drawing contexts, and each has its own palette provider, so
     * fill and outline colours are supplied independently.
     */
    void iterateStackedColumns(IDrawingContext fillContext, StackedColumnFillDrawer fillDrawer, IDrawingContext strokeContext,
                               StackedColumnLineDrawer lineDrawer, FloatValues xCoords, FloatValues yCoords, FloatValues prevSeriesYCoords,
                               IStrokePaletteProvider strokePaletteProvider, IFillPaletteProvider fillPaletteProvider, float columnWidth);

    /**
     * Strokes only: it takes one drawing context, a pen and no brush or column width.
     */
    void iterateStackedColumnsAsLines(IDrawingContext drawingContext, IPen2D pen, FloatValues xCoords, FloatValues yCoords,
                                      FloatValues prevSeriesYCoords);

    void iterateStackedColumnsAsLines(IDrawingContext drawingContext, StackedColumnLineDrawer lineDrawer, FloatValues xCoords, FloatValues yCoords,
                                      FloatValues prevSeriesYCoords, IStrokePaletteProvider paletteProvider);
}
