package com.ixvevio.charting.model.dataSeries;

/**
 * Told each time a data series it observes changes.
 */
public interface IDataSeriesObserver {
    /**
     * updateAction says what changed (a data update code, or Integer.MIN_VALUE for the name).
     */
    void onDataSeriesChanged(IDataSeriesCore dataSeries, int updateAction);
}
