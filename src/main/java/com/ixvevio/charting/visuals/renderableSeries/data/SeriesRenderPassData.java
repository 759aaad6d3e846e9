/*
 * Keeps what every render pass shares: the two coordinate calculators, a copy of the viewport
 * size, a lock and a validity flag. onBeginDataUpdate records the calculators, and the subclass
 * fills its values. onEndDataUpdate then decides validity, and only after that lets updateCoords
 * turn the values into coordinates.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Holds the calculators, viewport and validity of one render pass; subclasses keep the values and
 * turn them into coordinates in updateCoords.
 */
public abstract class SeriesRenderPassData extends DisposableBase implements ISeriesRenderPassData {
    private final IReadWriteLock lock = new ReadWriteLock();
    private boolean valid;
    private ICoordinateCalculator xCoordCalc;
    private ICoordinateCalculator yCoordCalc;
    private final Size viewportSize = new Size();

    @Override
    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public final boolean isValid() {
        return valid;
    }

    @Override
    public boolean isValidForUpdate(IDataSeries<?, ?> dataSeries, ICoordinateCalculator xCoordinateCalculator,
                                    ICoordinateCalculator yCoordinateCalculator) {
        // Accepts every update; subclasses override this to check the data series first.
        return true;
    }

    @Override
    public void onBeginDataUpdate(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, Size viewportSize) {
        this.xCoordCalc = xCoordinateCalculator;
        this.yCoordCalc = yCoordinateCalculator;
        // a copy, so a later change of the viewport shows as a difference
        this.viewportSize.width = viewportSize.width;
        this.viewportSize.height = viewportSize.height;
    }

    /**
     * Needs onBeginDataUpdate first, since it dereferences both calculators. Example: 0 points, or
     * a calculator whose viewport dimension is 1, leaves the data invalid.
     */
    @Override
    public void onEndDataUpdate(boolean isDataSortedAscending, boolean isDataEvenlySpaced) {
        // Valid only with points to draw and calculators that span more than one pixel.
        valid = pointsCount() > 0 && xCoordCalc.getViewportDimension() > 1 && yCoordCalc.getViewportDimension() > 1;
        // Skipped when invalid, so updateCoords may assume at least one point, and the previous
        // coordinates stay untouched.
        if (valid) {
            updateCoords(isDataSortedAscending);
        }
    }

    @Override
    public final ICoordinateCalculator getXCoordinateCalculator() {
        return xCoordCalc;
    }

    @Override
    public final ICoordinateCalculator getYCoordinateCalculator() {
        return yCoordCalc;
    }

    @Override
    public final Size getViewportSize() {
        return viewportSize;
    }

    @Override
    public final boolean isVerticalChart() {
        // False before the first update, while no X calculator is set.
        return xCoordCalc != null && !xCoordCalc.isHorizontalAxisCalculator();
    }

    @Override
    public void clear() {
        valid = false;
    }

    @Override
    public void dispose() {
        clear();
        // Unlike clear, this also drops the calculators and zeroes the viewport.
        xCoordCalc = yCoordCalc = null;
        viewportSize.width = viewportSize.height = 0;
    }

    /**
     * Subclasses count the values they filled; zero makes the pass invalid.
     */
    public abstract int pointsCount();

    protected abstract void updateCoords(boolean isDataSortedAscending);

    /**
     * Writes the coordinates of values into coords.
     */
    protected static void toCoordinates(ICoordinateCalculator calculator, DoubleValues values,
                                        FloatValues coords) {
        // coords is sized to match values before its items array is handed to the calculator; for
        // example, 3 values give 3 coordinates.
        final int size = values.size();
        coords.setSize(size);
        calculator.getCoordinates(values.getItemsArray(), coords.getItemsArray(), size);
    }
}
