/*
 * Dispatches a modifier touch event by its masked action to one of four overridable hooks and ORs
 * each hook's result into the event's handled flag. Every hook returns false by default, and
 * cancel is routed to the up hook unless a subclass overrides it.
 */
package com.ixvevio.charting3d.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class TouchModifierBase3D extends ChartModifierBase3D
{
    /**
     * Processes {@link MotionEvent}s according to the standard `onTouchXXX` fashion of Android.
     */
    @SuppressWarnings("ConstantConditions") @Override
    public void onTouch(ModifierTouchEventArgs args)
    {

        MotionEvent motionEvent = args.e;

        switch (motionEvent.getActionMasked())
        {
        case MotionEvent.ACTION_DOWN:
            // Using |= means a hook that returns false never clears a handled flag already set by
            // an earlier handler.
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
        // Other masked actions, such as a secondary pointer going down or up, reach no hook.
        default:
            break;
        }
    }

    protected boolean onTouchDown(ModifierTouchEventArgs args)
    {
        return false;
    }

    protected boolean onTouchMove(ModifierTouchEventArgs args)
    {
        return false;
    }

    protected boolean onTouchUp(ModifierTouchEventArgs args)
    {
        return false;
    }

    protected boolean onTouchCancel(ModifierTouchEventArgs args)
    {
        // Treating cancel as up lets a subclass that ends its gesture on up also end it when the
        // gesture is cancelled.
        return onTouchUp(args);
    }
}
