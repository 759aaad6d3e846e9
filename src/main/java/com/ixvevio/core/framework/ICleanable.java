package com.ixvevio.core.framework;

/**
 * An object that can be reset to its initial state, e.g. before it goes back into a pool.
 */
public interface ICleanable {
    /**
     * After clear the object must behave as if newly made.
     */
    void clear();
}
