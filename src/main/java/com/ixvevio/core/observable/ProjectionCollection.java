package com.ixvevio.core.observable;

import com.ixvevio.core.common.Func1;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.util.Collection;
import java.util.List;

/**
 * ProjectionCollection can project list items from source collection elements by applying specified {@link Func1}
 * function to each element of source collection. <p> Source collection of ProjectionCollection can be set by using
 * {@link #setSourceCollection(ObservableCollection)} method. This collection will be observed and projected. If source
 * collection is null, then collection will be empty.</p> <p> Source collection items cannot manipulated directly as
 * ProjectionCollection implements read-only collection interface. If any changes such as add, remove or replace items
 * are made in source list items, then ProjectionCollection will be automatically changed. </p> <p class="note">
 * <strong>Note:</strong></b><br> {@link #getSourceCollection()} method returns a link to an actual source collection
 * instance.</p>
 *
 * @param <T> list object type
 * @param <TSource> type of source list items
 * @see ObservableCollection
 * @see  #setSourceCollection(ObservableCollection)
 * @see  #getSourceCollection()
 * @see  ICollectionObserver
 */
@SuppressWarnings("unused")
public final class ProjectionCollection<T, TSource> extends ObservableCollection<T> implements ICollectionObserver<TSource>
{
    /** Source list, that has been set  */
    private ObservableCollection<TSource> sourceCollection;

    /** Function that will be applied to each element of source collection in order to get elements of current list  */
    private final Func1<TSource, T> projectionFunc;

    /**
     * Constructs read-only {@link ProjectionCollection} instance, specifying {@link Func1} function to project list
     * items of type {@code T} from source list items of type {@code TSource}. <p> {@link #setSourceCollection
     * ProjectionCollection.setSourceCollection(...)} method can be called after construction to set source list
     * objects.</p> <p class="note"><strong>Note:</strong></b><br> This collection cannot be manipulated directly as it
     * implements read-only collection interface.</p>
     *
     * @param projectionFunc a {@link Func1} function that will be applied to each element of source collection in order
     * to get elements of current list. Cannot be {@code null}
     * @see  #ProjectionCollection(ObservableCollection, Func1)
     * @see  #setSourceCollection(ObservableCollection)
     * @see  #getSourceCollection()
     */
    public ProjectionCollection(Func1<TSource, T> projectionFunc)
    {
        // check that projection function is set - it is required
        Guard.notNull(projectionFunc, "projectionFunc");

        // remember projection function
        this.projectionFunc = projectionFunc;
    }

    /**
     * Constructs read-only {@link ProjectionCollection} instance, specifying list of source objects of type {@code
     * TSource} and {@link Func1} function to project list items of type {@code T} from source list items.
     * <p> {@link #setSourceCollection ProjectionCollection.setSourceCollection(...)} method can be called after
     * construction to set source list objects instead.</p> <p class="note"><strong>Note:</strong></b><br> This
     * collection cannot be manipulated directly as it implements read-only collection interface.</p>
     *
     * @param sourceCollection source list, from that objects will be projected
     * @param projectionFunc a {@link Func1} function that will be applied to each element of source collection in order
     * to get elements of current list. Cannot be {@code null}
     * @see  #ProjectionCollection(Func1)
     * @see  #setSourceCollection(ObservableCollection)
     * @see  #getSourceCollection()
     */
    public ProjectionCollection(ObservableCollection<TSource> sourceCollection, Func1<TSource, T> projectionFunc)
    {
        // The function is validated by the other constructor before the source is attached,
        // because attaching projects every existing item straight away.
        this(projectionFunc);

        // set source collection list
        setSourceCollection(sourceCollection);
    }

    /**
     * Sets a source list for projection and starts listening to source collection modifications. List objects will be
     * projected on changing of current collection if any modifications are made to source collection. <p>
     * ProjectionCollection cannot be manipulated directly as it implements read-only collection interface.</p>
     *
     * @param sourceCollection source list, from that objects will be projected
     * @see  #getSourceCollection()
     */
    public final void setSourceCollection(ObservableCollection<TSource> sourceCollection)
    {
        // Reference equality is used, so setting the same instance again neither re-projects nor
        // re-registers.
        final ObservableCollection<TSource> currentSource = this.sourceCollection;

        // don't process if new source is the same as old one
        if (currentSource == sourceCollection)
            return;

        // The old source is unsubscribed before clearing, so its later changes cannot reach this
        // list. The super.clear call still raises a Reset to this collection's own observers.
        if (currentSource != null)
        {
            // stop listening to any source-collections events
            currentSource.removeObserver(this);

            // clear collection before adding items from another source list
            super.clear();
        }

        // The field is assigned before projection and subscription. A null source leaves the list
        // empty and unobserved.
        this.sourceCollection = sourceCollection;

        // The existing items are projected before the observer is added, so the new source's
        // current contents come in as a single Add event.
        if (sourceCollection != null)
        {
            // project items from the new source-list and add them to current list
            super.addAll(ListUtil.select(sourceCollection, projectionFunc));

            // start listen to new source-collection events
            this.sourceCollection.addObserver(this);
        }
    }

    /**
     * Gets current list of source objects of type {@code TSource}, from that objects will be projected.
     *
     * @return current source list for projection
     * @see  #setSourceCollection(ObservableCollection)
     */
    public final ObservableCollection<TSource> getSourceCollection()
    {
        return this.sourceCollection;
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final void add(int location, T object)
    {
        // Every public mutator is overridden to throw. Content changes only through the super
        // calls in setSourceCollection and onCollectionChanged.
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final boolean add(T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final boolean addAll(int location, Collection<? extends T> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final boolean addAll(Collection<? extends T> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final void clear()
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final T remove(int location)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final boolean remove(Object object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final boolean removeAll(Collection<?> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final boolean retainAll(Collection<?> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    protected final void removeRange(int fromIndex, int toIndex)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Unsupported - always throws {@link java.lang.UnsupportedOperationException}
     *
     * @throws java.lang.UnsupportedOperationException every time this method is called. This collection cannot be
     * manipulated directly as it implements read-only collection interface.
     */
    @Override
    public final T set(int location, T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    /**
     * Each source event is mirrored into this list at the same indexes, which keeps the projected
     * list index-aligned with the source.
     */
    @Override
    public void onCollectionChanged(ObservableCollection<TSource> sender, CollectionChangedEventArgs<TSource> eventArgs) throws Exception
    {
        switch (eventArgs.action)
        {
            case Add:
                // add projected objects from source collection to current list
                List<T> list = ListUtil.select(eventArgs.getNewItems(), projectionFunc);

                // The projected block is inserted at the source's newIndex. Positions match
                // because both lists stay the same length.
                super.addAll(eventArgs.getNewIndex(), list);

                break;
            case Remove:
                // remove items from current list
                int index = eventArgs.getOldIndex();

                // The end index is exclusive. For example, oldIndex 2 with 3 old items removes
                // projected positions 2 to 4.
                super.removeRange(index, eventArgs.getOldItems().size() + index);

                break;
            case Replace:
                // replace items from current list
                super.set(eventArgs.getOldIndex(), projectionFunc.func(eventArgs.getNewItems().get(0)));

                break;
            case Reset:
                // clear current collection
                super.clear();

                break;
        }
    }
}
