/*
 * Wraps a Paint set up from a font style and exposes its text size and typeface; two fonts compare
 * equal by those two values.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IFont;

class CanvasFont implements IFont {
    final Paint paint;

    public CanvasFont(FontStyle fontStyle) {
        this.paint = new Paint();
        fontStyle.initPaint(this.paint);
    }

    @Override
    public final float getTextSize() {
        return this.paint.getTextSize();
    }

    @Override
    public final Typeface getTypeFace() {
        return this.paint.getTypeface();
    }

    @Override
    public void measureText(String text, Rect resultRect) {
        // The box is approximate: width is the measureText advance truncated to an int and height
        // is the text size, not glyph bounds, so size 12.6 and an advance of 40.9 give 0,0,40,12.
        resultRect.set(0, 0, (int) paint.measureText(text), (int) paint.getTextSize());
    }

    @Override
    public void dispose() {

    }

    @Override
    public void close() throws Exception {
        // Closing only delegates to dispose, which has nothing to release.
        dispose();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CanvasFont that = (CanvasFont) o;

        if (Float.compare(that.paint.getTextSize(), paint.getTextSize()) != 0) return false;
        return paint.getTypeface().equals(that.paint.getTypeface());

    }

    @Override
    public int hashCode() {
        int result = paint.getTypeface().hashCode();
        result = 31 * result + (paint.getTextSize() != +0.0f ? Float.floatToIntBits(paint.getTextSize()) : 0);
        return result;
    }
}
