/*
 * Event target that MotionEventManager calls only when enabled and, for handled events, only on
 * request.
 */
package com.ixvevio.core.utility.touch;

public interface IReceiveMotionEvents
{
    boolean getReceiveHandledEvents();

    boolean getIsEnabled();

    void onTouch(ModifierTouchEventArgs args);

    void onGenericMotion(ModifierTouchEventArgs args);

    String getName();
}
