package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IDisposable;

/**
 * What a renderable series draws in one render pass: the values it picked from its data series and
 * their pixel coordinates for the given calculators.
 */
public interface ISeriesRenderPassData extends IDisposable {
    /**
     * Guards the values and coordinates while they are rebuilt and read.
     */
    IReadWriteLock getLock();

    boolean isValid();

    /**
     * True when this data can be built from the data series for these calculators.
     */
    boolean isValidForUpdate(IDataSeries<?, ?> dataSeries, ICoordinateCalculator xCoordinateCalculator,
                             ICoordinateCalculator yCoordinateCalculator);

    /**
     * Stores the calculators and viewport that onEndDataUpdate converts with, so it must come
     * first.
     */
    void onBeginDataUpdate(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, Size viewportSize);

    /**
     * Turns the values filled since onBeginDataUpdate into coordinates.
     */
    void onEndDataUpdate(boolean isDataSortedAscending, boolean isDataEvenlySpaced);

    ICoordinateCalculator getXCoordinateCalculator();

    ICoordinateCalculator getYCoordinateCalculator();

    Size getViewportSize();

    /**
     * True when the X axis runs vertically, so X coordinates are vertical pixels.
     */
    boolean isVerticalChart();

    void clear();
}
