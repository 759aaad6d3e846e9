package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

/**
 * An ISciList whose items are in ascending order, so it can be searched by value.
 */
public interface ISmartList<T extends Comparable<T>> extends ISciList<T> {
    /**
     * See SciListUtil for what each search mode returns.
     */
    int findIndex(T value, SearchMode searchMode);
}
