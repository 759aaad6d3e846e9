/*
 * Draws a uniform heatmap, a grid of equally sized cells. On each update, the grid's cell counts,
 * start and step in X and Y are copied into the pass data as doubles, along with its Z values.
 * Each Z is then turned into a colour by scaling it between minimum and maximum and looking that
 * fraction up in the colour map. Drawing walks the grid row by row and fills one rectangle per
 * cell between the screen coordinates of its edges, swapping X and Y on vertical charts. Colours
 * are computed only during the update, so changing a property affects the picture only after the
 * next render pass update.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IUniformHeatmapDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.UniformHeatmapRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultUniformHeatmapSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitProviderBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestUniformHeatmapPointProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.utility.ColorUtil;

/**
 * A uniform heatmap: each cell is filled with the colour its Z value takes in the colour map,
 * between minimum and maximum.
 */
public class FastUniformHeatmapRenderableSeries extends BaseRenderableSeries {
    /**
     * A Z equal to the minimum maps to 0 in the colour map, and one equal to the maximum maps to
     * 1. With the defaults of 0 and 1, Z is used unchanged.
     */
    protected final SmartPropertyDouble minimumProperty = new SmartPropertyDouble(invalidateElementCallback, 0d);
    protected final SmartPropertyDouble maximumProperty = new SmartPropertyDouble(invalidateElementCallback, 1d);
    /**
     * The default map runs between two colours, with stops at 0 and 1.
     */
    protected final SmartProperty<ColorMap> colorMapProperty = new SmartProperty<>(invalidateElementCallback,
            new ColorMap(new int[]{ColorUtil.Blue, ColorUtil.Red}, new float[]{0f, 1f}));

    public FastUniformHeatmapRenderableSeries() {
        super(new UniformHeatmapRenderPassData(), new HitProviderBase<UniformHeatmapRenderPassData>(UniformHeatmapRenderPassData.class) {
            @Override
            public void update2D(HitTestInfo hitInfo) {
                // a position on the grid is on a cell
                hitInfo.isHit = hitInfo.isWithinDataBounds = !hitInfo.isEmpty();
            }

            @Override
            public void updateVertical(HitTestInfo hitInfo) {
                // A vertical slice is judged the same way as a 2D hit.
                update2D(hitInfo);
            }
        }, new NearestUniformHeatmapPointProvider());
        setSeriesInfoProvider(new DefaultUniformHeatmapSeriesInfoProvider());
    }

    public final double getMinimum() {
        return minimumProperty.getValue();
    }

    public final void setMinimum(double minimum) {
        minimumProperty.setStrongValue(minimum);
    }

    public final double getMaximum() {
        return maximumProperty.getValue();
    }

    public final void setMaximum(double maximum) {
        maximumProperty.setStrongValue(maximum);
    }

    public final ColorMap getColorMap() {
        return colorMapProperty.getValue();
    }

    public final void setColorMap(ColorMap colorMap) {
        colorMapProperty.setStrongValue(colorMap);
    }

    @Override
    protected boolean isOfValidType(IDataSeries dataSeries) {
        return dataSeries instanceof IUniformHeatmapDataSeries;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode,
                                                IPointResamplerFactory pointResamplerFactory) {
        final UniformHeatmapRenderPassData heatmap = (UniformHeatmapRenderPassData) renderPassData;
        final IUniformHeatmapDataSeries series = (IUniformHeatmapDataSeries) dataSeries;
        heatmap.xSize = series.getXSize();
        heatmap.ySize = series.getYSize();
        heatmap.xStart = series.getXMath().toDouble(series.getStartX());
        heatmap.xStep = series.getXMath().toDouble(series.getStepX());
        // The end is the far edge of the last cell. Example: xStart = 0, xStep = 2 and xSize = 5
        // give xEnd = 10.
        heatmap.xEnd = heatmap.xStart + heatmap.xStep * heatmap.xSize;
        heatmap.yStart = series.getYMath().toDouble(series.getStartY());
        heatmap.yStep = series.getYMath().toDouble(series.getStepY());
        heatmap.yEnd = heatmap.yStart + heatmap.yStep * heatmap.ySize;
        // Reads xSize * ySize Z values starting at index 0. The colour loop and the drawing both
        // index them as y * xSize + x, so one row of X values per Y.
        series.getZValues().getDoubleValues(heatmap.zValues, 0, heatmap.xSize * heatmap.ySize);

        final ColorMap colorMap = getColorMap();
        // If the maximum equals the minimum, range is 0 and the division gives an infinite or NaN
        // fraction. Example: minimum 0, maximum 10 and Z = 2.5 give 0.25.
        final double min = getMinimum(), range = getMaximum() - min;
        final int count = heatmap.zValues.size();
        heatmap.colors.setSize(count);
        for (int i = 0; i < count; i++) {
            heatmap.colors.set(i, colorMap.getColor((heatmap.zValues.get(i) - min) / range));
        }
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        final UniformHeatmapRenderPassData heatmap = (UniformHeatmapRenderPassData) renderPassData;
        final ICoordinateCalculator xCalc = heatmap.getXCoordinateCalculator(), yCalc = heatmap.getYCoordinateCalculator();
        final boolean vertical = heatmap.isVerticalChart();
        for (int y = 0; y < heatmap.ySize; y++) {
            // The row's two edges come from its start value and the next row's start value, each
            // converted through the Y calculator.
            final float y1 = yCalc.getCoordinate(heatmap.yStart + y * heatmap.yStep), y2 = yCalc.getCoordinate(heatmap.yStart + (y + 1) * heatmap.yStep);
            for (int x = 0; x < heatmap.xSize; x++) {
                final float x1 = xCalc.getCoordinate(heatmap.xStart + x * heatmap.xStep), x2 = xCalc.getCoordinate(heatmap.xStart + (x + 1) * heatmap.xStep);
                // A new solid brush style is built for every cell from the colour computed at
                // update time.
                final SolidBrushStyle cell = new SolidBrushStyle(heatmap.colors.get(y * heatmap.xSize + x));
                // On a vertical chart, data X runs along the screen's vertical axis, so the
                // corners are passed with their X and Y swapped.
                if (vertical)
                    renderContext.fillRect(y1, x1, y2, x2, assetManager.createBrush(cell, TextureMappingMode.PerPrimitive, getOpacity()));
                else
                    renderContext.fillRect(x1, y1, x2, y2, assetManager.createBrush(cell, TextureMappingMode.PerPrimitive, getOpacity()));
            }
        }
    }
}
