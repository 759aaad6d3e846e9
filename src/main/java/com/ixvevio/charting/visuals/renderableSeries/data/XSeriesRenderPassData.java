package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IndexRange;

/**
 * Render pass data of a series with an X column: the visible index range, the indices and X values
 * picked from it, and their X coordinates.
 */
public abstract class XSeriesRenderPassData extends SeriesRenderPassData {
    /**
     * Filled by isValidForUpdate and not reset by clear.
     */
    public final IndexRange xPointRange = new IndexRange();
    public final IntegerValues indices = new IntegerValues();
    public final DoubleValues xValues = new DoubleValues();
    public final FloatValues xCoords = new FloatValues();

    private boolean coordinatesSortedAscending;

    /**
     * Takes the index range of the points in the X calculator's visible range; valid when there is one.
     */
    @Override
    public boolean isValidForUpdate(IDataSeries<?, ?> dataSeries, ICoordinateCalculator xCoordinateCalculator,
                                    ICoordinateCalculator yCoordinateCalculator) {
        // Fills xPointRange as a side effect, so call it before picking values from that range.
        dataSeries.getIndicesXRange(xPointRange, xCoordinateCalculator);
        return xPointRange.getIsDefined();
    }

    @Override
    public int pointsCount() {
        return xValues.size();
    }

    /**
     * True when the X coordinates grow with the index, so they can be searched.
     */
    public final boolean isCoordinatesSortedAscending() {
        return coordinatesSortedAscending;
    }

    @Override
    protected void updateCoords(boolean isDataSortedAscending) {
        toCoordinates(getXCoordinateCalculator(), xValues, xCoords);
        // Reads the first and last items, which relies on the at least one point that
        // onEndDataUpdate requires.
        final int last = xCoords.size() - 1;
        // Sorted data on a reversed axis gives false: for example, X values 1 to 10 mapping to
        // pixels 300 down to 20.
        coordinatesSortedAscending = isDataSortedAscending && xCoords.get(0) <= xCoords.get(last);
    }

    @Override
    public void clear() {
        // xPointRange and the sorted flag are left as they are.
        super.clear();
        indices.clear();
        xValues.clear();
        xCoords.clear();
    }
}
