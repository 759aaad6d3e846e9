/*
 * Feeds each touch event to a GestureDetector that calls back into this modifier's GestureListener
 * methods. The detector exists only between attachTo and detach, so onTouch needs attachTo to run
 * first.
 */
package com.ixvevio.charting3d.modifiers;

import android.view.GestureDetector;

import com.ixvevio.charting.modifiers.GestureListener;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Base for 3D modifiers that act on gestures (scroll, fling, taps, long press) recognised by a
 * GestureDetector.
 */
public abstract class GestureModifierBase3D extends ChartModifierBase3D implements GestureListener {
    private GestureDetector gestureDetector;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Passes this as the listener, so recognised gestures reach this class's callbacks.
        gestureDetector = new GestureDetector(getContext(), this);
    }

    @Override
    public void detach() {
        // Cleared before super.detach, so no detector outlives the attachment.
        gestureDetector = null;
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        // The OR keeps isHandled true when an earlier handler has already set it.
        args.isHandled |= gestureDetector.onTouchEvent(args.e);
    }
}
