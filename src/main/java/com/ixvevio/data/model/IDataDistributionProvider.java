package com.ixvevio.data.model;

/**
 * Tells how a series' X values are laid out, so lookups can be direct or searched.
 */
public interface IDataDistributionProvider {
    boolean isDataSortedAscending();

    /**
     * Evenly spaced X values allow lookup by arithmetic instead of a search.
     */
    boolean isDataEvenlySpaced();
}
