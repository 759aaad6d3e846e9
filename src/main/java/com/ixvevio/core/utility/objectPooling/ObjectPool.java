/*
 * Keeps a queue of reusable objects: get hands back a queued one or, when the queue is empty,
 * makes a new one through a factory, and put clears an object before queuing it. The queue is read
 * and changed under a private lock, except in isEmpty.
 */
package com.ixvevio.core.utility.objectPooling;

import com.ixvevio.core.common.Factory;
import com.ixvevio.core.framework.ICleanable;

import java.util.LinkedList;
import java.util.Queue;

public final class ObjectPool<T extends ICleanable>
{
    private final Factory<T> factory;
    private final Queue<T> pool;
    private final Object lock = new Object();
    /**
     * Counts objects created by get, not objects waiting in the queue; size returns this number.
     */
    private int count;

    public ObjectPool(Factory<T> factory)
    {
        this.factory = factory;
        pool = new LinkedList<T>();
    }

    public final int size()
    {
        return count;
    }

    public final boolean isEmpty()
    {
        return pool.isEmpty();
    }

    public final T get()
    {
        return get(factory);
    }

    public final T get(Factory<T> factory)
    {
        synchronized (lock)
        {
            if(pool.size() > 0)
            {
                return pool.remove();
            }

            count++;
            return factory.create();
        }
    }

    public final void put(T item)
    {
        item.clear();

        synchronized (lock)
        {
            pool.add(item);
        }
    }
}
