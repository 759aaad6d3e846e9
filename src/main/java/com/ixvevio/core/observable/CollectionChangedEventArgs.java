package com.ixvevio.core.observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one change to an ObservableCollection: what happened, which items came in or went
 * out, and where. The collection reuses one instance, clearing it after each event.
 */
public final class CollectionChangedEventArgs<E> {
    public enum Action {
        Add,
        Remove,
        Replace,
        Reset
    }

    public Action action;
    /**
     * A value of -1 means no index applies, as for the old index of an Add.
     */
    public int newIndex = -1;
    public int oldIndex = -1;

    /**
     * These lists are emptied by clear after each event. An observer that keeps the items must
     * copy them.
     */
    private final List<E> newItems = new ArrayList<E>();
    private final List<E> oldItems = new ArrayList<E>();

    public List<E> getNewItems() {
        return newItems;
    }

    public List<E> getOldItems() {
        return oldItems;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    public void clear() {
        // A null action marks an instance that carries no event.
        action = null;
        newIndex = -1;
        oldIndex = -1;
        newItems.clear();
        oldItems.clear();
    }
}
