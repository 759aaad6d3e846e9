/*
 * Takes raw touch and generic motion events, returning a boolean result for each.
 */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

public interface IMotionEventDispatcher
{
    boolean onTouchEvent(MotionEvent e);

    boolean onGenericMotionEvent(MotionEvent e);
}
