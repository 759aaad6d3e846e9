package com.ixvevio.core.utility.touch;

import android.graphics.PointF;

import com.ixvevio.core.framework.IHitTestable;

/**
 * A receiver that shares its events with the other receivers of the same named group.
 */
public interface IReceiveMotionEventGroup extends IReceiveMotionEvents {
    /**
     * Receivers returning the same name here form one group and share events.
     */
    String getMotionEventGroup();

    IHitTestable getEventsSource();

    boolean getPointRelativeTo(PointF point, IHitTestable relativeTo);
}
