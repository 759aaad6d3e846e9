/*
 * Holds the two distribution flags that subclasses keep as X values change. clear sets both back
 * to true, and any removal drops only the evenly spaced flag.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

public abstract class BaseDataDistributionCalculator<TX extends Comparable<TX>> implements IDataDistributionCalculator<TX> {
    protected boolean dataEvenlySpaced;
    protected boolean dataSortedAscending;

    public final boolean isDataSortedAscending() {
        return dataSortedAscending;
    }

    public final boolean isDataEvenlySpaced() {
        return dataEvenlySpaced;
    }

    public void clear() {
        dataSortedAscending = true;
        dataEvenlySpaced = true;
    }

    /**
     * Removal leaves the sorted flag unchanged, because taking values out of an ascending list
     * keeps it ascending, but gaps can then become uneven.
     */
    public void updateDataDistributionFlagsWhenRemovedValues() {
        dataEvenlySpaced = false;
    }
}
