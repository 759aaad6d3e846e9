package com.ixvevio.data.model;

/**
 * Told when a range's bounds change. changeType is 0 when both changed, 1 for max only and 2 for
 * min only.
 */
public interface IRangeChangeObserver<T extends Comparable<T>> {
    /**
     * Both old and new bounds are passed, so an observer need not keep copies.
     */
    void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changeType);
}
