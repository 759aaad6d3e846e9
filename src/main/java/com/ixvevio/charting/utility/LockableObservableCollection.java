/*
 * An observable list whose mutating operations each run under the write side of one shared public
 * lock. Every add, addAll, remove, removeAll, retainAll, removeRange, set and clear override takes
 * lock.writeLock(), delegates to the ObservableCollection implementation, and releases the lock in
 * a finally block, so an exception from the base call never leaves the lock held. Reads such as
 * get, size or iteration are not overridden here, so code that needs a stable view across several
 * reads takes lock.readLock() itself.
 */
package com.ixvevio.charting.utility;

import com.ixvevio.core.observable.ObservableCollection;

import java.util.Collection;

public class LockableObservableCollection<E> extends ObservableCollection<E> {
    /**
     * Public so callers can hold the read side around multi-step reads; the same instance guards
     * every write override below.
     */
    public final ReadWriteLock lock = new ReadWriteLock();

    public LockableObservableCollection() {
    }

    public LockableObservableCollection(int capacity) {
        super(capacity);
    }

    public LockableObservableCollection(Collection<? extends E> collection) {
        super(collection);
    }

    @Override
    public void add(int location, E object) {
        // The lock is taken before the try, so the finally releases only a lock that was actually
        // acquired.
        lock.writeLock();
        try {
            super.add(location, object);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public boolean add(E object) {
        lock.writeLock();
        try {
            return super.add(object);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public boolean addAll(int location, Collection<? extends E> collection) {
        lock.writeLock();
        try {
            return super.addAll(location, collection);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        lock.writeLock();
        try {
            return super.addAll(collection);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public E remove(int location) {
        lock.writeLock();
        try {
            return super.remove(location);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        lock.writeLock();
        try {
            return super.removeAll(collection);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        lock.writeLock();
        try {
            return super.retainAll(collection);
        } finally {
            lock.writeUnlock();
        }
    }

    /**
     * The protected range removal is locked the same way as the public mutators.
     */
    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        lock.writeLock();
        try {
            super.removeRange(fromIndex, toIndex);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public boolean remove(Object object) {
        lock.writeLock();
        try {
            return super.remove(object);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public E set(int location, E object) {
        lock.writeLock();
        try {
            return super.set(location, object);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void clear() {
        lock.writeLock();
        try {
            super.clear();
        } finally {
            lock.writeUnlock();
        }
    }
}
