package com.ixvevio.charting.utility;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Many readers or one writer at a time. Both locks are reentrant, and the writer may also take
 * the read lock.
 */
public final class ReadWriteLock implements IReadWriteLock {
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void readLock() {
        lock.readLock().lock();
    }

    @Override
    public void readUnlock() {
        // Must be called by a thread that holds the read lock; otherwise it throws
        // IllegalMonitorStateException.
        lock.readLock().unlock();
    }

    @Override
    public void writeLock() {
        // A reader cannot upgrade. A thread that already holds the read lock blocks here forever.
        lock.writeLock().lock();
    }

    @Override
    public void writeUnlock() {
        lock.writeLock().unlock();
    }
}
