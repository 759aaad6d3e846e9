/*
 * Feeds every touch event to an Android ScaleGestureDetector whose listener is the modifier
 * itself, so subclasses only implement the scale callbacks; the detector exists only between
 * attachTo and detach.
 */
package com.ixvevio.charting.modifiers;

import android.view.ScaleGestureDetector;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Base class for modifiers that react to scale gestures.
 */
public abstract class ScaleModifierBase extends ChartModifierBase implements ScaleGestureDetector.OnScaleGestureListener
{
    private ScaleGestureDetector scaleDetector;

    @Override
    public void attachTo(IServiceContainer services)
    {
        super.attachTo(services);

        scaleDetector = new ScaleGestureDetector(getContext(), this);
    }

    @Override
    public void detach()
    {
        scaleDetector = null;

        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args)
    {
        super.onTouch(args);
        // OR-ing keeps the event handled if the base class already marked it.
        args.isHandled |= scaleDetector.onTouchEvent(args.e);
    }
}
