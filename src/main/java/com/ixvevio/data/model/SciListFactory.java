/*
 * Both methods make the same list with no FIFO limit, so inserts never drop items; capacity only
 * sets the initial room.
 */
package com.ixvevio.data.model;

/**
 * Growable lists of chart values.
 */
public final class SciListFactory {
    public static <T extends Comparable<T>> ISciList<T> create(Class<T> type, int capacity) {
        return new SciList<T>(type, capacity, 0);
    }

    public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> type, int capacity) {
        return new SciList<T>(type, capacity, 0);
    }
}
