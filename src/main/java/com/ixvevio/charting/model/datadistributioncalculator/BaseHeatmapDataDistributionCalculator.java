/*
 * Holds the sorted and evenly spaced flags for heatmap X and Y data, which subclasses update as
 * values change. clear resets both flags to true, the state of an empty grid.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

public abstract class BaseHeatmapDataDistributionCalculator<TX extends Comparable<TX>, TY extends Comparable<TY>>
    implements IHeatmapDataDistributionCalculator<TX, TY> {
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
}
