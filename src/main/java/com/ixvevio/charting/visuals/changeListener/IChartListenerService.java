package com.ixvevio.charting.visuals.changeListener;

import com.ixvevio.core.observable.CollectionChangedEventArgs;

/**
 * Passes the chart's property and collection changes on to its listeners.
 */
public interface IChartListenerService {
    void addListener(IChartListener listener);

    void removeListener(IChartListener listener);

    /**
     * Passes the change on to every listener that has been added.
     */
    void onPropertyChanged(int propertyId);

    void onCollectionChanged(int collectionId, CollectionChangedEventArgs args);
}
