/*
 * Font that reports its size and typeface and measures a string's bounds into a Rect the caller
 * supplies.
 */
package com.ixvevio.drawing.common;

import android.graphics.Rect;
import android.graphics.Typeface;

import com.ixvevio.core.framework.IDisposable;

public interface IFont extends IDisposable {
    float getTextSize();

    Typeface getTypeFace();

    void measureText(String text, Rect resultRect);
}
