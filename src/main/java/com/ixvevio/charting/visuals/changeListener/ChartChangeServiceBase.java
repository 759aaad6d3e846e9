/*
 * Holds the registered chart listeners, each at most once, and forwards property and collection
 * change notifications to them in registration order, with every method synchronized on the
 * service.
 */
package com.ixvevio.charting.visuals.changeListener;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;

public abstract class ChartChangeServiceBase implements IChartListenerService {
    private final ArrayList<IChartListener> listeners = new ArrayList<IChartListener>();

    @Override
    public synchronized void addListener(IChartListener listener) {
        Guard.notNull(listener, "listener");

        // Adding a listener that is already registered does nothing, so it is never notified twice
        // for one change.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(IChartListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void onPropertyChanged(int propertyId) {
        for (int i = 0; i < listeners.size(); i++) {
            IChartListener listener = listeners.get(i);
            listener.onPropertyChanged(propertyId);
            // Java locks are reentrant, so a callback may remove listeners; when slot i no longer
            // holds the listener just called, i steps back so that removing itself, or a single
            // earlier listener, does not skip the next: with [A, B, C], A removing itself leaves B
            // at 0, i drops to -1 and the loop resumes at B.
            if (i >= listeners.size() || listeners.get(i) != listener)
                i--;
        }
    }

    @Override
    public synchronized void onCollectionChanged(int collectionId, CollectionChangedEventArgs args) {
        for (int i = 0; i < listeners.size(); i++) {
            IChartListener listener = listeners.get(i);
            listener.onCollectionChanged(collectionId, args);
            if (i >= listeners.size() || listeners.get(i) != listener)
                i--;
        }
    }
}
