package com.ixvevio.core.common;

/**
 * An action with two arguments and no result.
 */
public interface Action2<T1, T2> {
    /**
     * This runs the action on both arguments. It is used as a callback with no result.
     */
    void execute(T1 arg1, T2 arg2);
}
