package com.ixvevio.core.framework;

/**
 * A suspension of an ISuspendable's updates, lasting until it is disposed.
 */
public interface IUpdateSuspender extends IDisposable {
    boolean isSuspended();

    /**
     * This is true when closing the suspender should also resume the target.
     */
    boolean getResumeTargetOnClose();

    void setResumeTargetOnClose(boolean resumeTargetOnClose);
}
