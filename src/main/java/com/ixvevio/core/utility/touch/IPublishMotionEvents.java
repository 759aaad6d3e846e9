package com.ixvevio.core.utility.touch;

/**
 * A source of motion events, passing each one to its dispatchers.
 */
public interface IPublishMotionEvents {
    /**
     * Each event goes to every dispatcher added here until that dispatcher is removed.
     */
    void addMotionEventDispatcher(IMotionEventDispatcher dispatcher);

    void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher);
}
