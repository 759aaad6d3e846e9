package com.ixvevio.charting.model.dataSeries;

/**
 * The part of a data series that does not depend on its value types.
 */
public interface IDataSeriesCore {
    int getCount();

    boolean getHasValues();

    String getSeriesName();

    void setSeriesName(String seriesName);

    void clear();

    /**
     * Clears the values; retainValues keeps the storage for reuse.
     */
    void clear(boolean retainValues);

    /**
     * An observer hears each change, with the series and an update code.
     */
    void addObserver(IDataSeriesObserver observer);

    void removeObserver(IDataSeriesObserver observer);
}
