package com.ixvevio.core.framework;

import android.util.SparseArray;

import java.util.List;
import java.util.Map;

/**
 * Simple implementation of the classes to be managed.
 */
public abstract class DisposableBase implements IDisposable
{
    @Override
    public final void close() throws Exception
    {
        // Lets try-with-resources dispose the instance.
        dispose();
    }

    /////////////////////////////////////
    // Try Dispose Routines
    /////////////////////////////////////

    /**
     * Try-Dispose instance
     * @param disposable the instance to release
     */
    public static void tryDispose(IDisposable disposable)
    {
        // Null entries are skipped, so collections may contain nulls.
        if (disposable != null)
        {
            disposable.dispose();
        }
    }

    /**
     * Try-Dispose list items
     * @param disposableList the collection to release all items
     */
    public static<T extends IDisposable> void tryDispose(List<T> disposableList)
    {
        // The size is read once, so the list must not change while items are being disposed.
        final int itemsCount = disposableList.size();
        for (int i = 0; i < itemsCount; i++)
        {
            tryDispose(disposableList.get(i));
        }
        // The collection is always emptied afterwards, so it no longer holds references to
        // disposed items.
        disposableList.clear();
    }

    /**
     * Try-Dispose SparseArray items
     * @param disposableSparseArray the collection to release all items
     */
    public static <T extends IDisposable> void tryDispose(SparseArray<T> disposableSparseArray)
    {
        final int itemsCount = disposableSparseArray.size();
        for (int i = 0; i < itemsCount; i++)
        {
            tryDispose(disposableSparseArray.valueAt(i));
        }
        disposableSparseArray.clear();
    }

    /**
     * Try-Dispose all items in the map
     * @param disposableMap the map to release all items
     */
    public static <T extends IDisposable> void tryDispose(Map<?, T> disposableMap)
    {
        // Iterating over values disposes every item even when several keys share one instance;
        // dispose implementations must tolerate repeated calls.
        for (T instance : disposableMap.values())
        {
            tryDispose(instance);
        }
        disposableMap.clear();
    }
}
