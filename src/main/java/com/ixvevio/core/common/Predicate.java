package com.ixvevio.core.common;

/**
 * A test on one item; select returns true when the item matches.
 */
public interface Predicate<T> {
    /**
     * This returns true to keep or match the item and false to skip it.
     */
    boolean select(T item);
}
