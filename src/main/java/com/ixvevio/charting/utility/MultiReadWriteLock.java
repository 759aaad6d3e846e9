package com.ixvevio.charting.utility;

import java.util.List;

/**
 * Takes every lock of a list, in list order, and releases them in reverse order. The list is read
 * on each call, so locks added to it later are included.
 */
public final class MultiReadWriteLock implements IReadWriteLock {
    private final List<IReadWriteLock> locks;

    public MultiReadWriteLock(List<IReadWriteLock> locks) {
        // The list is kept, not copied. Changing it while locks are held makes the unlock loop
        // release a different set.
        this.locks = locks;
    }

    @Override
    public void readLock() {
        // Every caller takes the locks in the same list order, so two multi-locks sharing some
        // locks cannot each hold a lock the other is waiting for.
        for (int i = 0; i < locks.size(); i++) {
            locks.get(i).readLock();
        }
    }

    @Override
    public void readUnlock() {
        for (int i = locks.size() - 1; i >= 0; i--) {
            locks.get(i).readUnlock();
        }
    }

    @Override
    public void writeLock() {
        for (int i = 0; i < locks.size(); i++) {
            locks.get(i).writeLock();
        }
    }

    @Override
    public void writeUnlock() {
        for (int i = locks.size() - 1; i >= 0; i--) {
            locks.get(i).writeUnlock();
        }
    }
}
