package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

/**
 * A motion event as handed to receivers, with its routing state. One instance is reused per
 * subscription and cleared after each event.
 */
public final class ModifierTouchEventArgs {
    public MotionEvent e;
    public IReceiveMotionEvents source;
    public boolean isHandled;
    public boolean isMaster;
    public boolean isInSourceBounds;

    /**
     * Dropping e and source keeps the reused instance from holding on to the last event between
     * events.
     */
    public void clear() {
        e = null;
        source = null;
        isHandled = false;
        isMaster = false;
        isInSourceBounds = false;
    }
}
