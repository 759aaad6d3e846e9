package com.ixvevio.charting.visuals.changeListener;

import com.ixvevio.core.observable.CollectionChangedEventArgs;

/**
 * Told when a chart property or one of its collections changes; the id names which one.
 */
public interface IChartListener {
    void onPropertyChanged(int propertyId);

    /**
     * propertyId names the collection; args tell what was added or removed.
     */
    void onCollectionChanged(int propertyId, CollectionChangedEventArgs<?> args);
}
