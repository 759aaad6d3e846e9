package com.ixvevio.charting3d.utility;

/**
 * Turns the selection pass on while at least one target needs it.
 */
public interface ISelectionPassManager {
    /**
     * Any object can be the target; disabling must pass the same object.
     */
    void tryEnableSelectionPassFor(Object target);

    void tryDisableSelectionPassFor(Object target);
}
