package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Render pass data of a uniform heatmap: its grid in data units (start, step, end and size along X
 * and Y), its Z values row by row and their colours.
 */
public class UniformHeatmapRenderPassData extends SeriesRenderPassData {
    /**
     * These grid fields are not reset by clear and keep their last values.
     */
    public double xStart, xStep, xEnd;
    public double yStart, yStep, yEnd;
    public int xSize, ySize;
    public final DoubleValues zValues = new DoubleValues();
    public final IntegerValues colors = new IntegerValues();

    @Override
    public boolean isValidForUpdate(IDataSeries<?, ?> dataSeries, ICoordinateCalculator xCoordinateCalculator,
                                    ICoordinateCalculator yCoordinateCalculator) {
        // Any non-empty series qualifies, whatever the calculators. There is no visible-range
        // check here, unlike XSeriesRenderPassData.
        return dataSeries.getCount() > 0;
    }

    @Override
    public int pointsCount() {
        // Validity counts Z values, so a grid without them is invalid.
        return zValues.size();
    }

    @Override
    protected void updateCoords(boolean isDataSortedAscending) {
        // The grid is placed by its data bounds when drawn; there are no per-point coordinates.
    }

    @Override
    public void clear() {
        super.clear();
        zValues.clear();
        colors.clear();
    }
}
