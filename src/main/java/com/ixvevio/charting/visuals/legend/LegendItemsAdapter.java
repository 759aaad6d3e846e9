/*
 * Holds an observable data set of legend sources and the factory that builds rows for them, and
 * forwards changes to registered observers such as the legend. Any change inside the collection,
 * and any swap of the collection, becomes a call to notifyDataSetChanged. notifyDataSetUpdated is
 * never called inside this class; the legend answers it with a rebind that keeps the row count.
 * Every access to the observer list is guarded by that list's lock.
 */
package com.ixvevio.charting.visuals.legend;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.ArrayList;

public abstract class LegendItemsAdapter<TSource>
{
    private ObservableCollection<TSource> dataSet;
    /**
     * Any change to the collection is reported as a change to the whole data set.
     */
    private final ICollectionObserver<TSource> collectionObserver =
            new ICollectionObserver<TSource>()
            {
                @Override public void onCollectionChanged(ObservableCollection<TSource> sender, CollectionChangedEventArgs<TSource> args) throws Exception
                {
                    notifyDataSetChanged();
                }
            };

    private final ArrayList<IAdapterDataObserver> observers = new ArrayList<>();

    public final ILegendItemsFactory legendItemsFactory;

    protected LegendItemsAdapter(ILegendItemsFactory aLegendItemsFactory)
    {
        legendItemsFactory = aLegendItemsFactory;
        // The adapter starts with an empty collection, so getDataSet is non-null until a caller
        // sets null. The notice sent here reaches no one, because no observer is registered yet.
        setDataSet(new ObservableCollection<TSource>());
    }

    public final void setDataSet(ObservableCollection<TSource> value)
    {
        if(dataSet == value)
            return;

        // The old collection is detached so that its later changes no longer reach this adapter.
        if(dataSet != null)
            dataSet.removeObserver(collectionObserver);

        dataSet = value;

        if(dataSet != null)
            dataSet.addObserver(collectionObserver);

        // Observers are notified even when the new value is null; the legend's runnables then skip
        // the update.
        notifyDataSetChanged();
    }

    public final ObservableCollection<TSource> getDataSet()
    {
        return dataSet;
    }

    public final void notifyDataSetChanged()
    {
        // Observers are called while the lock is held, so a register or unregister on another
        // thread waits until the loop ends.
        synchronized (observers)
        {
            for(int i = 0, n = observers.size(); i < n; i++)
                observers.get(i).onDataSetChanged();
        }
    }

    public final void notifyDataSetUpdated()
    {
        synchronized (observers)
        {
            for(int i = 0, n = observers.size(); i < n; i++)
                observers.get(i).onDataSetUpdated();
        }
    }

    public final void registerAdapterDataObserver(IAdapterDataObserver adapterDataObserver)
    {
        synchronized (observers)
        {
            observers.add(adapterDataObserver);
        }
    }

    public final void unregisterAdapterDataObserver(IAdapterDataObserver adapterDataObserver)
    {
        synchronized (observers)
        {
            // Removes one registration, found by equals.
            observers.remove(adapterDataObserver);
        }
    }

    public interface IAdapterDataObserver
    {
        void onDataSetChanged();
        void onDataSetUpdated();
    }
}
