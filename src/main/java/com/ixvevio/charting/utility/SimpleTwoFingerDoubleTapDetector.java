/*
 * Recognises two quick taps made with two fingers each by tracking one gesture across raw touch
 * events. ACTION_DOWN opens a gesture when none is pending or the last one has timed out. Each
 * two-pointer lift is counted, and the first ACTION_UP only marks the first tap as done. The
 * second ACTION_UP fires the listener and returns true; every other event returns false.
 */
package com.ixvevio.charting.utility;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SimpleTwoFingerDoubleTapDetector {

    public interface OnTwoFingerDoubleTapListener {
        public void onTwoFingerDoubleTap();
    }

    private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
            + 100; // system double tap timeout plus some padding

    private long lastTapTime = 0;
    private boolean firstTapReleased = false;
    private byte twoFingerUpCount = 0;
    private final OnTwoFingerDoubleTapListener listener;

    public SimpleTwoFingerDoubleTapDetector(OnTwoFingerDoubleTapListener listener) {
        this.listener = listener;
    }

    private void startGesture(final long tapDown) {
        lastTapTime = tapDown;
        firstTapReleased = false;
        twoFingerUpCount = 0;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    ++twoFingerUpCount;
                } else {
                    // A lift while three or more fingers are down cancels the gesture, so the next
                    // ACTION_DOWN starts fresh.
                    lastTapTime = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!firstTapReleased) {
                    firstTapReleased = true;
                } else if (twoFingerUpCount == 2
                        && ((event.getEventTime() - lastTapTime) < doubleTapTimeout)) {

                    // Fires only when both taps ended with a two-pointer lift and this second up
                    // comes within doubleTapTimeout of the first down; with a 300 ms system
                    // timeout, for example, the window is 400 ms.
                    listener.onTwoFingerDoubleTap();
                    lastTapTime = 0;
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (lastTapTime == 0
                        || ((event.getEventTime() - lastTapTime) > doubleTapTimeout)) {
                    startGesture(event.getDownTime());
                }
                break;
        }

        return false;
    }
}
