package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.data.model.IDataDistributionProvider;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.numerics.math.IMath;

/**
 * A series of data points with X values of type TX and Y values of type TY.
 */
public interface IDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IDataSeriesCore, IDataDistributionProvider {
    DataSeriesType getDataSeriesType();

    /**
     * Class tokens give the value types at runtime, where generic parameters are erased.
     */
    Class<TX> getXType();

    Class<TY> getYType();

    IMath<TX> getXMath();

    IMath<TY> getYMath();

    IRange<TX> getXRange();

    IRange<TY> getYRange();

    TX getXMin();

    TX getXMax();

    TY getYMin();

    TY getYMax();

    /**
     * The lock that writers take while changing the values.
     */
    IReadWriteLock getLock();

    boolean getAcceptsUnsortedData();

    void setAcceptsUnsortedData(boolean acceptsUnsortedData);

    boolean isFifo();

    /**
     * A boxed Integer, so the capacity may be null.
     */
    Integer getFifoCapacity();

    void setFifoCapacity(Integer fifoCapacity);

    /**
     * Returns nothing; a result can only come back through the passed IndexRange.
     */
    void getIndicesXRange(IndexRange xIndicesRange, ICoordinateCalculator xCoordinateCalculator);

    void getIndicesYRange(IndexRange yIndicesRange, ICoordinateCalculator yCoordinateCalculator);

    /**
     * The Y range of the points whose X lies in the given X calculator's visible range.
     */
    IRange<TY> getWindowedYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange);

    /**
     * The Y range of the points in the given index range.
     */
    IRange<TY> getWindowedYRange(IndexRange indexRange, boolean getPositiveRange);
}
