/*
 * Keeps a process-wide count of nested update suspensions for each suspendable target. Each
 * instance raises its target's count when it is built and lowers it on dispose, all under one
 * static lock. When a count falls back to zero, the target's entry is removed and, unless resuming
 * was turned off, the target is told to resume updates. A static helper runs a callback inside a
 * suspension that is closed by try-with-resources.
 */
package com.ixvevio.core.framework;

import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.HashMap;
import java.util.Map;

public final class UpdateSuspender extends DisposableBase implements IUpdateSuspender {
	private static final Object suspendLock = new Object();
	/**
	 * Maps each target to the number of suspenders now open on it; it is read and written only
	 * while suspendLock is held.
	 */
	private static final Map<ISuspendable, Integer> suspendCounts = new HashMap<ISuspendable, Integer>();

    private boolean resumeTargetOnClose = true;
	private final ISuspendable target;

    public UpdateSuspender(ISuspendable target) {
        this.target = target;
        resumeTargetOnClose = true;

        synchronized (suspendLock) {
            // Seeds a zero so that incrementSuspendCount can unbox the stored value; without an
            // entry, get would return null.
            if (!suspendCounts.containsKey(target)) {
                suspendCounts.put(target, 0);
            }

            incrementSuspendCount(target);
        }
    }

    public static boolean getIsSuspended(ISuspendable target) { synchronized (suspendLock) {
            final Integer suspends = suspendCounts.get(target);
            // A missing entry means the target was never suspended, or its count went back to zero
            // and the entry was removed.
            return suspends != null && suspends != 0;
    }}

    @Override
    public final boolean getResumeTargetOnClose() {
        return resumeTargetOnClose;
    }

    @Override
    public final void setResumeTargetOnClose(boolean resumeTargetOnDispose) {
        this.resumeTargetOnClose = resumeTargetOnDispose;
    }

    /**
     * Callers must hold suspendLock, and the target must already have an entry.
     */
    private static void incrementSuspendCount(ISuspendable target) {
        suspendCounts.put(target, suspendCounts.get(target) + 1);
    }

    private static int decrementSuspendCount(ISuspendable target) {
        final int count = suspendCounts.get(target) - 1;
        suspendCounts.put(target, count);
        return count;
    }

    @Override
    public boolean isSuspended() { return getIsSuspended(this.target); }

    @Override
    public void dispose() {
        synchronized (suspendLock) {
            target.decrementSuspend();
            final int newCount = decrementSuspendCount(target);
            // With two nested suspenders the count goes 1, 2, then 1, 0 as they are disposed, so
            // only the outermost dispose can resume the target.
            if (newCount == 0) {
                suspendCounts.remove(target);
                if (resumeTargetOnClose) {
                    target.resumeUpdates(this);
                }
            }
        }
    }

	/**
	 * Exceptions from the callback or from closing the suspender go to the debug logger and are
	 * not rethrown.
	 */
	public static void using(ISuspendable context, Runnable callback) {
		try (IUpdateSuspender suspender = context.suspendUpdates()) {
			callback.run();
		} catch (Exception e) {
			IxveVioDebugLogger.instance().handleException(e);
		}
	}
}
