/*
 * Base class for a series' per-pass render data. onBeginDataUpdate stores the three coordinate
 * calculators and update flags, subclasses then fill their value arrays, and onEndDataUpdate
 * decides validity and converts values to coordinates through updateCoords. clear and dispose drop
 * the calculators and mark the data invalid, so onBeginDataUpdate must run again before the next
 * onEndDataUpdate.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.core.framework.DisposableBase;

public abstract class SeriesRenderPassData3D extends DisposableBase implements ISeriesRenderPassData3D {
    /**
     * False until an onEndDataUpdate call that finds points and usable viewports. It is reset by
     * clear and dispose.
     */
    private boolean valid;
    private int updateFlags;
    protected ICoordinateCalculator xCoordCalc;
    protected ICoordinateCalculator yCoordCalc;
    protected ICoordinateCalculator zCoordCalc;

    /**
     * Created once and exposed through getLock. Callers use it to coordinate reading and writing
     * this data.
     */
    protected final IReadWriteLock lock = new ReadWriteLock();

    @Override
    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public final boolean isValid() {
        return valid;
    }

    @Override
    public int getUpdateFlags() {
        return updateFlags;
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
    public final ICoordinateCalculator getZCoordinateCalculator() {
        return zCoordCalc;
    }

    @Override
    public boolean isValidForUpdate(IDataSeries3D<?, ?, ?> dataSeries, ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, ICoordinateCalculator zCoordinateCalculator) {
        // Accepts every series and calculator combination. Subclasses can override this to force a
        // rebuild.
        return true;
    }

    @Override
    public void onBeginDataUpdate(ICoordinateCalculator xCoordCalc, ICoordinateCalculator yCoordCalc, ICoordinateCalculator zCoordCalc, int updateFlags) {
        this.xCoordCalc = xCoordCalc;
        this.yCoordCalc = yCoordCalc;
        this.zCoordCalc = zCoordCalc;
        this.updateFlags = updateFlags;
    }

    @Override
    public void onEndDataUpdate() {
        final int pointsCount = getPointsCount();
        // Data is invalid when there are no points or when any axis viewport dimension is 1 or
        // less. If the count is 0 or below, the calculators are never queried because of
        // short-circuiting.
        final boolean isValid = !(pointsCount <= 0 ||
                xCoordCalc.getViewportDimension() <= 1 ||
                yCoordCalc.getViewportDimension() <= 1 ||
                zCoordCalc.getViewportDimension() <= 1);
        this.valid = isValid;
        if (isValid) {
            // Coordinates are computed only for valid data. On invalid data the previous
            // coordinate arrays are left unchanged.
            updateCoords(pointsCount);
        }
    }

    @Override
    public void clear() {
        reset();
    }

    @Override
    public void dispose() {
        reset();
    }

    /**
     * Nulls the calculators and resets the flags only. Subclasses clear or dispose their own
     * arrays after calling super.
     */
    private void reset() {
        zCoordCalc = null;
        yCoordCalc = null;
        xCoordCalc = null;
        valid = false;
        updateFlags = 0;
    }

    protected abstract void updateCoords(int pointsCount);
}
