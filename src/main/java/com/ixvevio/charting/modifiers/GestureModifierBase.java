/*
 * Creates a GestureDetector on attach, with the modifier itself as listener, and feeds it every
 * routed touch. The detector's result is added into isHandled. ACTION_UP and ACTION_CANCEL then
 * also reach onUp and onCancel, which do nothing by default. onTouch needs attachTo first, because
 * the detector is null before attach and after detach.
 */
package com.ixvevio.charting.modifiers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Base for modifiers that act on gestures (scroll, fling, taps, long press) recognised by a
 * GestureDetector; the routed event stays readable through getOriginalTouchEvent while the
 * gesture callbacks run.
 */
public abstract class GestureModifierBase extends ChartModifierBase implements GestureListener {
    private GestureDetector gestureDetector;
    /**
     * Set for the length of one onTouch call, the gesture callbacks and onUp and onCancel
     * included; null otherwise.
     */
    private ModifierTouchEventArgs originalTouchEvent;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        gestureDetector = new GestureDetector(getContext(), this);
    }

    @Override
    public void detach() {
        gestureDetector = null;
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        originalTouchEvent = args;
        try {
            final MotionEvent e = args.e;
            // The OR keeps a handled flag that super.onTouch or an earlier receiver already set.
            args.isHandled |= gestureDetector.onTouchEvent(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    onUp(e);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onCancel(e);
                    break;
            }
        } finally {
            // Cleared in finally, so a callback that throws leaves no stale event behind.
            originalTouchEvent = null;
        }
    }

    protected final ModifierTouchEventArgs getOriginalTouchEvent() {
        return originalTouchEvent;
    }

    protected void onUp(MotionEvent e) {
    }

    protected void onCancel(MotionEvent e) {
    }
}
