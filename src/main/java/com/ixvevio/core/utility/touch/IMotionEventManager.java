package com.ixvevio.core.utility.touch;

/**
 * Routes the motion events of publishers to the receivers subscribed to them.
 */
public interface IMotionEventManager {
    void subscribe(IPublishMotionEvents source, IReceiveMotionEvents target);

    /**
     * The two overloads end subscriptions by their source or by their target.
     */
    void unsubscribe(IPublishMotionEvents eventSource);

    void unsubscribe(IReceiveMotionEvents eventTarget);
}
