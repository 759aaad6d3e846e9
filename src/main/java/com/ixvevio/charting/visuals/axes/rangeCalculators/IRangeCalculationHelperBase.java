package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;

/**
 * Works out and caches an axis's data range and maximum range until the data changes.
 */
public interface IRangeCalculationHelperBase<T extends Comparable<T>> extends IAttachable {
    /**
     * With forceCacheUpdate true it recomputes now instead of returning the cached range.
     */
    IRange<T> getDataRange(boolean forceCacheUpdate);

    IRange<T> getMaximumRange(boolean forceCacheUpdate);

    /**
     * Marks the cached ranges stale after the data changes.
     */
    void onDataRangeChanged();
}
