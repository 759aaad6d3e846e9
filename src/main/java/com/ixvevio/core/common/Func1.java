package com.ixvevio.core.common;

/**
 * A function of one argument.
 */
public interface Func1<T, TResult> {
    /**
     * This maps arg to a result. It is used to project or convert items.
     */
    TResult func(T arg);
}
