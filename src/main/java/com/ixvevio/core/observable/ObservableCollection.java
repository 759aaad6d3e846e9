package com.ixvevio.core.observable;

import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * An implementation of list interface, backed by list object. <p> This class notifies list observers, registered via
 * {@link #addObserver(ICollectionObserver)}.  The observers are thread-safe, i.e. they can be safely added/removed at
 * the same time as collection items, as well as collection can be modified via adding/removing items at the same time.
 * The observers, that has been removed during change notifying cycle (due to collection item add/remove/replace) will
 * be notified about this change in any case.</p> <p> Other operations as getting objets, or its calculations will be
 * performed as for ArrayList class</p>
 *
 * @param <E> list object type
 * @see  #addObserver(ICollectionObserver)
 * @see  #removeObserver(ICollectionObserver)
 * @see  ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)
 */
public class ObservableCollection<E> extends ArrayList<E>
{
    // ---------------- Fields ------------------

    /**
     * List observers, that are registered. Observers are safely added/removed each cycle of notifying about collection
     * changed.
     */
    private final ArrayList<ICollectionObserver<E>> observers = new ArrayList<>();

    /** An instance of {@link CollectionChangedEventArgs}, which is reused when raising event.  */
    private final CollectionChangedEventArgs<E> eventArgs = new CollectionChangedEventArgs<>();

    // ------------ Constructors --------------

    /**
     * Constructs an empty {@link ObservableCollection}.
     * <p class="note"><strong>Note:</strong></b><br> This class notifies list observers, registered via {@link
     * #addObserver(ICollectionObserver)}.  The observers are thread-safe, i.e. they can be safely added/removed at the
     * same time as collection items, as well as collection can be modified via adding/removing items at the same time.
     * The observers, that has been removed during change notifying cycle (due to collection item add/remove/replace)
     * will be notified about this change in any case.</p>
     *
     * @see  #addObserver(ICollectionObserver)
     * @see  #removeObserver(ICollectionObserver)
     * @see  ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)
     */
    public ObservableCollection()
    {
        super();
    }

    /**
     * Constructs an empty {@link ObservableCollection} with specified initial capacity.
     * <p class="note"><strong>Note:</strong></b><br> This class notifies list observers, registered via {@link
     * #addObserver(ICollectionObserver)}.  The observers are thread-safe, i.e. they can be safely added/removed at the
     * same time as collection items, as well as collection can be modified via adding/removing items at the same time.
     * The observers, that has been removed during change notifying cycle (due to collection item add/remove/replace)
     * will be notified about this change in any case.</p>
     *
     * @param capacity the initial capacity of this {@link ObservableCollection}
     * @throws IllegalArgumentException if {@code capacity < 0}
     * @see ArrayList#ArrayList(int)
     * @see  #addObserver(ICollectionObserver)
     * @see  #removeObserver(ICollectionObserver)
     * @see  ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)
     */
    public ObservableCollection(int capacity)
    {
        super(capacity);
    }

    /**
     * Constructs new {@link ObservableCollection} and initializes its elements from specified collection. Capacity is
     * calculated automatically from collection size.
     * <p class="note"><strong>Note:</strong></b><br> This class notifies list observers, registered via {@link
     * #addObserver(ICollectionObserver)}.  The observers are thread-safe, i.e. they can be safely added/removed at the
     * same time as collection items, as well as collection can be modified via adding/removing items at the same time.
     * The observers, that has been removed during change notifying cycle (due to collection item add/remove/replace)
     * will be notified about this change in any case.</p>
     *
     * @param collection the items to be added to list
     * @see ArrayList#ArrayList(Collection)
     * @see  #addObserver(ICollectionObserver)
     * @see  #removeObserver(ICollectionObserver)
     * @see  ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)
     */
    public ObservableCollection(Collection<? extends E> collection)
    {
        super(collection);
    }

    // -------------- Methods ------------

    @Override
    public void add(int index, E object)
    {
        // The item is inserted before observers run, so inside the callback the list already holds
        // it at the reported index.
        super.add(index, object);

        notifyItemAdded(object, index);
    }

    /**
     * Publishes a single-item Add through the shared eventArgs instance. It is always reset in
     * finally, so a throwing observer cannot leave stale items for the next event.
     */
    private void notifyItemAdded(E object, int index)
    {
        try
        {
            // initialize and notify about adding of the new item
            eventArgs.action = CollectionChangedEventArgs.Action.Add;
            eventArgs.newIndex = index;
            eventArgs.getNewItems().add(object);

            raiseCollectionChanged(eventArgs);
        }
        finally
        {
            // return eventArgs to initial state for reusing
            eventArgs.clear();
        }
    }

    @Override
    public boolean add(E object)
    {
        // The index is captured before appending so that observers get the position of the new
        // item. For example, with 3 items the new element is reported at index 3.
        int index = size();

        super.add(object);

        notifyItemAdded(object, index);

        return true;
    }

    /**
     * Only non-empty insertions are reported. When the base call adds nothing, observers are not
     * called.
     */
    @Override
    public boolean addAll(int index, Collection<? extends E> collection)
    {
        if (super.addAll(index, collection))
        {
            notifyItemsAdded(collection, index);

            return true;
        }

        return false;
    }

    /**
     * The whole range goes out as one Add event whose newIndex is the position of its first
     * element, so observers can splice it in one step.
     */
    private void notifyItemsAdded(Collection<? extends E> collection, int index)
    {
        try
        {
            // initialize and notify about the range of items addition
            eventArgs.action = CollectionChangedEventArgs.Action.Add;
            eventArgs.newIndex = index;
            eventArgs.getNewItems().addAll(collection);

            raiseCollectionChanged(eventArgs);
        }
        finally
        {
            // return eventArgs to initial state for reusing
            eventArgs.clear();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> collection)
    {
        // The old size is taken before the append because it becomes the start index of the added
        // block.
        int index = size();

        if (super.addAll(collection))
        {
            notifyItemsAdded(collection, index);

            return true;
        }

        return false;
    }

    @Override
    public E remove(int index)
    {
        // The removed element and its former index are reported after removal, so the list no
        // longer contains it during the callback.
        E result = super.remove(index);

        notifyItemRemoved(result, index);

        return result;
    }

    @Override
    public boolean removeAll(Collection<?> collection)
    {
        HashSet<Object> set = new HashSet<>(collection);
        boolean modified = false;

        // Iterating from the end keeps the indexes of unvisited elements stable while items are
        // removed. Each match raises its own Remove event.
        for (int i = size() - 1; i >= 0; --i)
        {
            E item = get(i);

            if (set.contains(item))
            {
                // This removes the first equal element, not necessarily the one at i. With
                // duplicates, all matches are still removed, because every pass over an equal
                // element removes one of them.
                modified |= remove(item);
            }
        }

        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> collection)
    {
        HashSet<Object> set = new HashSet<>(collection);
        boolean modified = false;

        // Same backward walk as removeAll, with the test inverted. Every element not in the set
        // raises its own Remove event.
        for (int i = size() - 1; i >= 0; --i)
        {
            E item = get(i);

            if (!set.contains(item))
            {
                modified |= remove(item);
            }
        }

        return modified;
    }

    /**
     * The removed elements are copied before the base removal, because afterwards they can no
     * longer be read at those indexes. The event reports them as one block starting at first, with
     * size last - first.
     */
    @Override
    protected void removeRange(int first, int last)
    {
        try
        {
            // initialize and notify about the range of items removal
            eventArgs.action = CollectionChangedEventArgs.Action.Remove;
            eventArgs.oldIndex = first;

            List<E> oldItems = eventArgs.getOldItems();

            for (int i = first; i < last; ++i)
            {
                oldItems.add(get(i));
            }

            super.removeRange(first, last);

            // Observers are notified only after the list has shrunk, which is consistent with the
            // single-item remove.
            raiseCollectionChanged(eventArgs);
        }
        finally
        {
            // return eventArgs to initial state for reusing
            eventArgs.clear();
        }
    }

    /**
     * Fills oldItems and oldIndex for a single Remove, then resets the shared eventArgs in
     * finally.
     */
    private void notifyItemRemoved(E object, int index)
    {
        try
        {
            // initialize and notify about removing of specified item
            eventArgs.action = CollectionChangedEventArgs.Action.Remove;
            eventArgs.oldIndex = index;
            eventArgs.getOldItems().add(object);

            raiseCollectionChanged(eventArgs);
        }
        finally
        {
            // return eventArgs to initial state for reusing
            eventArgs.clear();
        }
    }

    @Override
    public boolean remove(Object object)
    {
        // Removal goes through remove(int) so that the index-based Remove notification is raised.
        // Only the first equal element is removed.
        int index = indexOf(object);

        if (index >= 0)
        {
            remove(index);

            return true;
        }

        return false;
    }

    @Override
    public E set(int index, E object)
    {
        // The Replace event carries exactly one old item and one new item at oldIndex.
        // ProjectionCollection relies on getNewItems().get(0).
        E oldValue = super.set(index, object);

        try
        {
            // initialize and notify about replace of a item
            eventArgs.action = CollectionChangedEventArgs.Action.Replace;
            eventArgs.oldIndex = index;
            eventArgs.getOldItems().add(oldValue);
            eventArgs.getNewItems().add(object);

            raiseCollectionChanged(eventArgs);
        }
        finally
        {
            // return eventArgs to initial state for reusing
            eventArgs.clear();
        }

        return oldValue;
    }

    @Override
    public void clear()
    {
        try
        {
            // initialize and notify about clearing of the list
            eventArgs.action = CollectionChangedEventArgs.Action.Reset;
            // All current items are copied into the event before the base clear, so Reset
            // observers can still see what was removed.
            eventArgs.getOldItems().addAll(this);

            super.clear();

            raiseCollectionChanged(eventArgs);
        }
        finally
        {
            // return eventArgs to initial state for reusing
            eventArgs.clear();
        }
    }

    /**
     * Registers {@link ICollectionObserver} observer in current {@link ObservableCollection}. <p> This observer will be
     * notifies about list data changes.</p> <p class="note"><strong>Note:</strong></b><br> {@link
     * ICollectionObserver} can be registered only once for each list object, i.e. only one {@link
     * ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)} call will be made at
     * the cycle of notifying about list data changes.</p>
     *
     * @param observer a new {@link ICollectionObserver} instance
     * @throws NullPointerException if {@code observer == null}
     * @see  #removeObserver(ICollectionObserver)
     * @see  ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)
     */
    public final void addObserver(ICollectionObserver<E> observer)
    {
        if (observer == null)
        {
            throw new NullPointerException("observer == null");
        }

        // Observers are guarded by this collection's monitor. Adding an observer that is already
        // registered does nothing, so each observer gets at most one call per change.
        synchronized (this)
        {
            if (!this.observers.contains(observer))
            {
                this.observers.add(observer);
            }
        }
    }

    /**
     * Unregisters specified {@link ICollectionObserver} observer from this {@link ObservableCollection}. <p> It will no
     * more be notified about list data changes.</p>
     *
     * @param observer the {@link ICollectionObserver} instance to unregister
     * @see  #addObserver(ICollectionObserver)
     * @see  ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)
     */
    public final synchronized void removeObserver(ICollectionObserver<E> observer)
    {
        this.observers.remove(observer);
    }

    /**
     * Notifies all registered {@link ICollectionObserver} observers about list data changing.
     *
     * @param args the {@link CollectionChangedEventArgs} describing the change
     * @see  ICollectionObserver#onCollectionChanged(ObservableCollection, CollectionChangedEventArgs)
     */
    private void raiseCollectionChanged(CollectionChangedEventArgs<E> args)
    {
        // A snapshot of the observers is taken under the lock and iterated outside it. Observers
        // may then add or remove observers during a callback without affecting the current round.
        // An observer removed mid-round still gets this event.
        int length;

        final ICollectionObserver<E>[] observers;
        synchronized (this)
        {
            length = this.observers.size();
            observers = new ICollectionObserver[length];

            this.observers.toArray(observers);
        }

        for (int index = 0; index < length; ++index)
        {
            try
            {
                // Every observer receives the same reused args object. It is cleared right after
                // the round, so observers must not keep a reference to it.
                observers[index].onCollectionChanged(this, args);
            }
            catch (final Exception exception)
            {
                IxveVioDebugLogger.instance().handleException(exception);
            }
        }
    }
}
