/*
 * Gives every callback of Android's gesture and double-tap listeners a default that does nothing
 * and returns false. Implementors then override only the gestures they react to.
 */
package com.ixvevio.charting.modifiers;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The GestureDetector callbacks with no-op defaults, shared by the 2D and 3D gesture modifier bases.
 */
public interface GestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * With false here the detector reports each down as not handled, so a modifier using these
     * defaults leaves isHandled unchanged on down.
     */
    @Override
    default boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    default void onShowPress(MotionEvent e) {
    }

    @Override
    default boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    default boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    default void onLongPress(MotionEvent e) {
    }

    /**
     * Fling and scroll default to false as well, so an unhandled gesture does not mark the touch
     * as handled.
     */
    @Override
    default boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    default boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    default boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    default boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
