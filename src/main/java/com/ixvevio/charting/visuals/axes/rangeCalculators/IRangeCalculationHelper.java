package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.data.model.IRange;

import java.util.Map;

/**
 * Range calculation of a 2D axis, which can also fit a Y axis to the data in the X axes' windows.
 */
public interface IRangeCalculationHelper<T extends Comparable<T>> extends IRangeCalculationHelperBase<T> {
    /**
     * The Y range of the series on this axis within their X axes' visible ranges; calculators given
     * by X axis id stand in for those axes' own.
     */
    IRange<T> getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculators);
}
