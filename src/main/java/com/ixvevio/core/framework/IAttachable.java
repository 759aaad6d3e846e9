package com.ixvevio.core.framework;

import com.ixvevio.core.IServiceContainer;

/**
 * Represents an object that contain the Attach/Detach logic
 */
public interface IAttachable {

    /**
     * True between attachTo and detach.
     */
    boolean isAttached();

    /**
     * Implementations may reject a null container.
     */
    void attachTo(IServiceContainer parentServiceContainer);

    void detach();
}
