package com.ixvevio.data.model;

/**
 * Lists that keep at most capacity items, dropping the oldest when more are added.
 */
public final class FifoBufferFactory {
    public static <T extends Comparable<T>> ISciList<T> create(Class<T> type, int capacity) {
        // The initial room equals the capacity, so single adds do not reallocate. A capacity of 0
        // gives a list with no limit.
        return new SciList<T>(type, capacity, capacity);
    }

    public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> type, int capacity) {
        return new SciList<T>(type, capacity, capacity);
    }
}
