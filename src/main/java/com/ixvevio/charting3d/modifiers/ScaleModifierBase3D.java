/*
 * Feeds every touch event to an Android ScaleGestureDetector, with the subclass as the listener
 * for scale callbacks. The detector exists only from attachTo until detach.
 */
package com.ixvevio.charting3d.modifiers;

import android.view.ScaleGestureDetector;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class ScaleModifierBase3D extends ChartModifierBase3D implements ScaleGestureDetector.OnScaleGestureListener {

    private ScaleGestureDetector scaleDetector;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Built after super.attachTo, because it needs the modifier's context.
        scaleDetector = new ScaleGestureDetector(getContext(), this);
    }

    @Override
    public void detach() {
        scaleDetector = null;
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        // The OR keeps a handled flag that was already set, and adds one if the detector consumed
        // the event.
        args.isHandled |= scaleDetector.onTouchEvent(args.e);
    }
}
