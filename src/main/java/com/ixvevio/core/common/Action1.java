package com.ixvevio.core.common;

/**
 * An action with one argument and no result.
 */
public interface Action1<T> {
    /**
     * This runs the action on arg. It is used as a callback that returns no result.
     */
    void execute(T arg);
}
