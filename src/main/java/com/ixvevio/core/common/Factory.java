package com.ixvevio.core.common;

/**
 * Creates a new instance on each call.
 */
public interface Factory<T> {
    /**
     * Each call must return a new instance, not a shared one.
     */
    T create();
}
