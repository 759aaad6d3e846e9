package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Represents a {@link PieChartModifierBase} that can receive touch events
 */
public class PieChartTouchModifierBase extends PieChartModifierBase {

    @Override
    public void onTouch(ModifierTouchEventArgs touchEventArgs) {
        // Super runs first; each handler result is OR-ed in, so a flag already set by an earlier
        // handler is never cleared.
        super.onTouch(touchEventArgs);

        MotionEvent e = touchEventArgs.e;

        int actionMasked = e.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                touchEventArgs.isHandled |= onTouchDown(touchEventArgs);
                break;
            case MotionEvent.ACTION_UP:
                touchEventArgs.isHandled |= onTouchUp(touchEventArgs);
                break;
            case MotionEvent.ACTION_CANCEL:
                touchEventArgs.isHandled |= onTouchCancel(touchEventArgs);
                break;
            case MotionEvent.ACTION_MOVE:
                touchEventArgs.isHandled |= onTouchMove(touchEventArgs);
                break;
            // Other actions, such as extra pointers going down or up, are ignored here.
            default:
                break;
        }
    }

    /**
     * Fired when a Touch event occurred on {@see MotionEvent#ACTION_DOWN}.
     *
     * @param args The TouchEventArgs
     * @return true if the touch event is handled
     */
    protected boolean onTouchDown(ModifierTouchEventArgs args) {
        return false;
    }

    /**
     * Fired when a Touch event occurred on {@see MotionEvent#ACTION_MOVE}.
     *
     * @param args The TouchEventArgs
     * @return true if the touch event is handled
     */
    protected boolean onTouchMove(ModifierTouchEventArgs args) {
        return false;
    }

    /**
     * Fired when a Touch event occurred on {@see MotionEvent#ACTION_UP}.
     *
     * @param args The TouchEventArgs
     * @return true if the touch event is handled
     */
    protected boolean onTouchUp(ModifierTouchEventArgs args) {
        return false;
    }

    /**
     * Fired when a Touch event occurred on {@see MotionEvent#ACTION_CANCEL}. Treated like a touch up by default.
     *
     * @param args The TouchEventArgs
     * @return true if the touch event is handled
     */
    protected boolean onTouchCancel(ModifierTouchEventArgs args) {
        // Overriding onTouchUp therefore also changes cancel handling unless this method is
        // overridden as well.
        return onTouchUp(args);
    }
}
