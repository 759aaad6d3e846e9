package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Splits touch events by masked action into overridable handlers whose results are OR-ed into the
 * handled flag.
 */
public class TouchModifierBase extends ChartModifierBase
{
    public TouchModifierBase()
    {
    }

    @Override
    public void onTouch(final ModifierTouchEventArgs args)
    {
        super.onTouch(args);

        switch (args.e.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                // OR-ing keeps an event handled by an earlier modifier marked as handled.
                args.isHandled |= onTouchDown(args);
                break;

            case MotionEvent.ACTION_MOVE:
                args.isHandled |= onTouchMove(args);
                break;

            case MotionEvent.ACTION_UP:
                args.isHandled |= onTouchUp(args);
                break;

            case MotionEvent.ACTION_CANCEL:
                args.isHandled |= onTouchCancel(args);
                break;
        }
    }

    /**
     * Override this method to handle the touch-down event
     */
    protected boolean onTouchDown(final ModifierTouchEventArgs args)
    {
        return false;
    }

    /**
     * Override this method to handle the touch-move event
     */
    protected boolean onTouchMove(final ModifierTouchEventArgs args)
    {
        return false;
    }

    /**
     * Override this method to handle the touch-up event
     */
    protected boolean onTouchUp(final ModifierTouchEventArgs args)
    {
        return false;
    }

    /**
     * Override this method to handle the touch-cancel event
     */
    protected boolean onTouchCancel(final ModifierTouchEventArgs args)
    {
        // A cancel is treated as a touch-up by default so gestures always finish.
        return onTouchUp(args);
    }
}
