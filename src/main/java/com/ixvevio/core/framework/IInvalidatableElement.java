package com.ixvevio.core.framework;

/**
 * An element that is redrawn or recomputed after invalidateElement.
 */
public interface IInvalidatableElement {
    /**
     * Calling this only requests work. The redraw or recompute happens later.
     */
    void invalidateElement();
}
