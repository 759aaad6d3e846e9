package com.ixvevio.core.framework;

/**
 * An object whose updates can be suspended; see UpdateSuspender.
 */
public interface ISuspendable {
    /**
     * This is true while at least one suspension is still open.
     */
    boolean getIsSuspended();

    IUpdateSuspender suspendUpdates();

    void resumeUpdates(IUpdateSuspender suspender);

    /**
     * Each suspension must be matched by one decrement or resume, or updates stay suspended.
     */
    void decrementSuspend();
}
