/*
 * Feeds each routed touch to a GestureDetector that is created on attach and dropped on detach.
 * Only confirmed single taps and long presses are passed on, to methods that subclasses override.
 * onTouch needs attachTo first, since the detector is null otherwise.
 */
package com.ixvevio.charting.modifiers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Base for pie chart modifiers that act on a confirmed single tap or a long press.
 */
public abstract class PieChartGestureModifierBase extends PieChartModifierBase {
    private final GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // True makes the detector report each down as handled, so isHandled is set on every
            // down.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return PieChartGestureModifierBase.this.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            PieChartGestureModifierBase.this.onLongPress(e);
        }
    };

    private GestureDetector gestureDetector;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    @Override
    public void detach() {
        gestureDetector = null;
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        // The OR keeps a handled flag that an earlier step already set.
        args.isHandled |= gestureDetector.onTouchEvent(args.e);
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The default false adds nothing to isHandled.
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }
}
