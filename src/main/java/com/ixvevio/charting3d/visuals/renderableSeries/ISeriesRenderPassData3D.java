/*
 * Declares a series' per-pass store of values and coordinates, guarded by its own lock. Its X, Y
 * and Z coordinate calculators and update flags come in through onBeginDataUpdate, and
 * isValidForUpdate takes a data series with one calculator per axis.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.core.framework.IDisposable;

/**
 * The values and coordinates of one series for one render pass.
 */
public interface ISeriesRenderPassData3D extends IDisposable {
    IReadWriteLock getLock();

    boolean isValid();

    int getUpdateFlags();

    ICoordinateCalculator getXCoordinateCalculator();

    ICoordinateCalculator getYCoordinateCalculator();

    ICoordinateCalculator getZCoordinateCalculator();

    /**
     * Takes the same three calculators, one per axis, that onBeginDataUpdate receives, plus the
     * data series they apply to.
     */
    boolean isValidForUpdate(IDataSeries3D<?, ?, ?> dataSeries, ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, ICoordinateCalculator zCoordinateCalculator);

    void onBeginDataUpdate(ICoordinateCalculator xCoordCalc, ICoordinateCalculator yCoordCalc, ICoordinateCalculator zCoordCalc, int updateFlags);

    void onEndDataUpdate();

    void clear();

    int getPointsCount();
}
