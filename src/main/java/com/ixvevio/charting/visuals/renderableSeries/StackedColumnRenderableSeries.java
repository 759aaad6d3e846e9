/*
 * Draws a column series as one layer of a stacked chart, passing each point's xCoords and yCoords
 * together with prevSeriesYCoords to the drawing manager. Public methods let outside code set the
 * column pixel width, shift column centers within a group, ask whether render data needs updating,
 * and read this series' data as the first data. Render data is recomputed when the base check asks
 * for it or when a visibility change has marked it dirty. Drawing uses filled columns when columns
 * are wider than one pixel and lines otherwise, switching to palette drawers when a palette
 * provider is set.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestStackedColumnPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedColumnHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class StackedColumnRenderableSeries extends BaseColumnRenderableSeries implements IStackedColumnRenderableSeries {

    /**
     * The visibility listener sets this flag and each update clears it. It is volatile so a write
     * from one thread is seen by the thread that checks it.
     */
    private volatile boolean renderPassDataDirty;

    public StackedColumnRenderableSeries() {
        this(new StackedColumnRenderPassData(), new StackedColumnHitProvider(), new NearestStackedColumnPointProvider());
    }

    protected StackedColumnRenderableSeries(StackedColumnRenderPassData currentRenderPassData, final IHitProvider hitProvider,
                                            final INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitProvider, nearestPointProvider);

        // Showing or hiding the series marks the data dirty, so the next update check reports true
        // even when the base check would not.
        addIsVisibleChangeListener(new RenderableSeriesChangeListener() {
            @Override
            public void onRenderableSeriesChanged(IRenderableSeriesCore rs) {
                renderPassDataDirty = true;
            }
        });

    }

    @Override
    protected void internalUpdateRenderPassData(final ISeriesRenderPassData renderPassDataToUpdate, final IDataSeries<?, ?> dataSeries,
                                                final ResamplingMode resamplingMode, final IPointResamplerFactory pointResamplerFactory) throws Exception {
        // The base fills the render data first. The cast requires a StackedSeriesRenderPassData,
        // and the stroke thickness is copied into it alongside the coordinates.
        super.internalUpdateRenderPassData(renderPassDataToUpdate, dataSeries, resamplingMode, pointResamplerFactory);
        StackedSeriesRenderPassData stackedSeriesRenderPassData = (StackedSeriesRenderPassData) renderPassDataToUpdate;
        stackedSeriesRenderPassData.strokeThickness = getStrokeStyle().thickness;

        // This is cleared last: if the base update throws, the flag stays set and the next pass
        // tries again.
        renderPassDataDirty = false;
    }

    @Override
    public boolean isUpdateOfStackedRenderPassDataRequired(final ICoordinateCalculator xCoordinateCalculator,
                                                           final ICoordinateCalculator yCoordinateCalculator, final Size viewportSize) {
        // This is the public entry to the protected check, so outside callers also see the dirty
        // flag.
        return isUpdateOfRenderPassDataRequired(xCoordinateCalculator, yCoordinateCalculator, viewportSize);
    }

    @Override
    public final boolean hasValidRenderPassData() {
        return getCurrentRenderPassData().isValid();
    }

    @Override
    protected boolean isUpdateOfRenderPassDataRequired(final ICoordinateCalculator xCoordinateCalculator,
                                                       final ICoordinateCalculator yCoordinateCalculator, final Size viewportSize) {
        return super.isUpdateOfRenderPassDataRequired(xCoordinateCalculator, yCoordinateCalculator, viewportSize) || renderPassDataDirty;
    }

    @Override
    public ISeriesRenderPassData getFirstRenderPassData() {
        // This series' own render data and data series are returned as the first ones.
        return getCurrentRenderPassData();
    }

    @Override
    public IDataSeries getFirstDataSeries() {
        return getDataSeries();
    }

    @Override
    public void updateColumnPixelWidth(final float pixelWidth) {
        ((StackedColumnRenderPassData) getCurrentRenderPassData()).columnPixelWidth = pixelWidth;
    }

    @Override
    public final void shiftColumnCenters(final int[] totalColumnsCount, final int[] columnOrdinal, final float columnWidth, final float columnSpacing) {
        // The x coordinates are overwritten in place, so both int arrays must hold at least as
        // many entries as there are points; each point can carry its own group size and ordinal.
        final StackedColumnRenderPassData renderPassData = (StackedColumnRenderPassData) getCurrentRenderPassData();

        final FloatValues xValues = renderPassData.xCoords;

        final int size = xValues.size();
        final float[] items = xValues.getItemsArray();

        for (int i = 0; i < size; i++) {
            final float xCoord = items[i];
            items[i] = calculateShiftedColumnCenter(xCoord, columnOrdinal[i], totalColumnsCount[i], columnWidth, columnSpacing);
        }
    }

    private static float calculateShiftedColumnCenter(double xCoordinate, int ordinalOfSeriesInGroup, int numberOfSeriesInGroup, float columnWidth,
                                                      float actualSeriesSpacing) {
        // Lays the group's columns and gaps side by side, centered on the original x, and returns
        // the center of this series' slot. Example: x 100, three series, width 10, spacing 2,
        // ordinal 1 gives widths 30 and gaps 4, so the left edge is 100 - 15 - 2 + 12 = 95 and the
        // center is 100. Ordinal 0 gives 88 and ordinal 2 gives 112. A single series stays at x.
        float totalSeriesWidth = numberOfSeriesInGroup * columnWidth;
        float totalSpaceWidth = (numberOfSeriesInGroup - 1) * actualSeriesSpacing;

        final double leftEdge = xCoordinate - totalSeriesWidth / 2f - totalSpaceWidth / 2f + ordinalOfSeriesInGroup * (actualSeriesSpacing + columnWidth);
        final double newXCoordinate = leftEdge + columnWidth * 0.5;

        return (float) newXCoordinate;
    }

    @Override
    protected void internalDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager, final ISeriesRenderPassData renderPassData) {
        // The drawing manager is looked up from this series' services on each draw, and beginDraw
        // and endDraw bracket both paths.
        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);

        StackedColumnRenderPassData stackedColumnRenderPassData = ((StackedColumnRenderPassData) renderPassData);

        drawingManager.beginDraw(renderContext, renderPassData);

        // Widths of one pixel or less, including zero, take the line path, which uses only the
        // stroke.
        if (stackedColumnRenderPassData.columnPixelWidth > 1) {
            drawStackedColumns(assetManager, drawingManager, stackedColumnRenderPassData);
        } else {
            drawStackedColumnsAsLines(assetManager, drawingManager, stackedColumnRenderPassData);
        }

        drawingManager.endDraw();
    }

    private void drawStackedColumnsAsLines(final IAssetManager2D assetManager, final ISeriesDrawingManager drawingManager,
                                           final StackedColumnRenderPassData renderPassData) {
        final float opacity = getOpacity();
        // At zero opacity nothing would show, so no pen is created.
        if (opacity == 0f) {
            return;
        }

        PenStyle strokeStyle = getStrokeStyle();

        // Only the stroke is used here; a null or invisible stroke draws nothing.
        if (strokeStyle != null && strokeStyle.isVisible()) {
            final IPen2D pen = assetManager.createPen(strokeStyle, opacity);
            IDrawingContext stackedColumnsAsLinesContext = PointMarkerContextProvider.getLineDrawingContext();

            IPaletteProvider paletteProvider = getPaletteProvider();
            if (paletteProvider != null) {
                // With a palette, the pen is wrapped in a line drawer and the provider is passed
                // on as an IStrokePaletteProvider through Guard.as.
                IStrokePaletteProvider strokePalleteProvider = Guard.as(paletteProvider, IStrokePaletteProvider.class);
                StackedColumnLineDrawer paletteDrawer = new StackedColumnLineDrawer(assetManager, pen);
                drawingManager.iterateStackedColumnsAsLines(stackedColumnsAsLinesContext, paletteDrawer, renderPassData.xCoords,
                        renderPassData.yCoords, renderPassData.prevSeriesYCoords, strokePalleteProvider);
            } else {
                drawingManager.iterateStackedColumnsAsLines(stackedColumnsAsLinesContext, pen, renderPassData.xCoords,
                        renderPassData.yCoords, renderPassData.prevSeriesYCoords);
            }
        }
    }

    private void drawStackedColumns(final IAssetManager2D assetManager, final ISeriesDrawingManager drawingManager,
                                    final StackedColumnRenderPassData renderPassData) {
        final float opacity = getOpacity();
        if (opacity == 0f) {
            return;
        }

        final PenStyle strokeStyle = getStrokeStyle();
        final BrushStyle fillBrushStyle = getFillBrushStyle();

        // Both styles must be set, and at least one must be visible, before any pen or brush is
        // made.
        if (strokeStyle == null || fillBrushStyle == null || (!strokeStyle.isVisible() && !fillBrushStyle.isVisible())) {
            return;
        }

        final float strokeThickness = strokeStyle.thickness;
        // The width passed to drawing leaves out the stroke: a 12-pixel column with a 2-pixel
        // stroke gives 10.
        float columnWidth = renderPassData.columnPixelWidth - strokeThickness;

        final IPen2D pen = assetManager.createPen(strokeStyle, opacity);
        final IBrush2D brush = assetManager.createBrush(fillBrushStyle, getFillBrushMappingMode(), opacity);
        IDrawingContext strokeContext = PointMarkerContextProvider.getColumnStrokeDrawingContext();
        IDrawingContext fillContext = PointMarkerContextProvider.getColumnFillDrawingContext();

        IPaletteProvider paletteProvider = getPaletteProvider();
        // With a palette, fill and line drawers wrap the brush and pen, and the same provider is
        // offered as both stroke and fill palette provider.
        if (paletteProvider != null) {
            IStrokePaletteProvider strokePalleteProvider = Guard.as(paletteProvider, IStrokePaletteProvider.class);
            IFillPaletteProvider brushPaletteProvider = Guard.as(paletteProvider, IFillPaletteProvider.class);

            StackedColumnFillDrawer fillDrawer = new StackedColumnFillDrawer(assetManager, brush);
            StackedColumnLineDrawer lineDrawer = new StackedColumnLineDrawer(assetManager, pen);

            drawingManager.iterateStackedColumns(fillContext, fillDrawer, strokeContext, lineDrawer, renderPassData.xCoords,
                    renderPassData.yCoords, renderPassData.prevSeriesYCoords,
                    strokePalleteProvider, brushPaletteProvider, columnWidth);
        } else {
            drawingManager.iterateStackedColumns(fillContext, brush, strokeContext, pen, renderPassData.xCoords,
                    renderPassData.yCoords, renderPassData.prevSeriesYCoords, columnWidth);
        }
    }
}
