package com.ixvevio.charting.model.dataSeries;

/**
 * The part of a data series that does not depend on its value types.
 */
public interface IDataSeriesCore {
    int getCount();

    boolean getHasValues();
}
