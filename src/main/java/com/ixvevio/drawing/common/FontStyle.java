/*
 * Immutable text settings that copy themselves onto a Paint or a TextView. Equality is by value,
 * with equals and hashCode built over the same four fields.
 */
package com.ixvevio.drawing.common;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Typeface, size in pixels, colour and anti-aliasing of a text.
 */
public class FontStyle {
    /**
     * Shared default: 16 pixel, black, anti-aliased text in the platform's default typeface.
     */
    public static final FontStyle DEFAULT_FONT_STYLE = new FontStyle(Typeface.DEFAULT, 16, Color.BLACK, true);

    public final Typeface typeface;
    public final float textSize;
    public final int textColor;
    public final boolean antiAliasing;

    public FontStyle(Typeface typeface, float textSize, int textColor, boolean antiAliasing) {
        // A null typeface means the default one, so fonts made from the style always have one.
        this.typeface = typeface != null ? typeface : Typeface.DEFAULT;
        this.textSize = textSize;
        this.textColor = textColor;
        this.antiAliasing = antiAliasing;
    }

    public void initPaint(Paint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(antiAliasing);
    }

    public void initTextView(TextView textView) {
        textView.setTypeface(typeface);
        // COMPLEX_UNIT_PX keeps the size in pixels, as the Paint gets it; the plain
        // setTextSize(float) would read it as scaled pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        // TextView has no anti-alias setter of its own, so the flag goes on its paint.
        textView.getPaint().setAntiAlias(antiAliasing);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof keeps a subclass from equalling a
        // FontStyle, so equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        FontStyle that = (FontStyle) o;

        // Float.compare treats two NaN sizes as equal and 0.0 and -0.0 as different, which matches
        // floatToIntBits in hashCode.
        return Float.compare(that.textSize, textSize) == 0 && textColor == that.textColor
                && antiAliasing == that.antiAliasing && typeface.equals(that.typeface);
    }

    @Override
    public int hashCode() {
        int result = typeface.hashCode();
        result = 31 * result + Float.floatToIntBits(textSize);
        result = 31 * result + textColor;
        result = 31 * result + (antiAliasing ? 1 : 0);
        return result;
    }
}
