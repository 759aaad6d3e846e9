package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.IRange;

/**
 * A series of data points with X values of type TX and Y values of type TY.
 */
public interface IDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IDataSeriesCore {
    IRange<TY> getYRange();
}
