package com.ixvevio.core.observable;

/**
 * Told of every change to an ObservableCollection it observes.
 */
public interface ICollectionObserver<E> {
    /**
     * Observers may throw checked exceptions, so whoever raises the event must handle them.
     */
    void onCollectionChanged(ObservableCollection<E> collection, CollectionChangedEventArgs<E> args) throws Exception;
}
