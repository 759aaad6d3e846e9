package com.ixvevio.core.framework;

/**
 * An object that holds resources to release; close lets try-with-resources dispose it.
 */
public interface IDisposable extends AutoCloseable {
    /**
     * The resources are released here. It should be called once the object is no longer used.
     */
    void dispose();
}
