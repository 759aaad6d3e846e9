/*
 * Collects the four settings of a FontStyle (typeface, size, color and anti-aliasing) through
 * chained setters that each return this same builder, then build() hands the current values to a
 * new FontStyle. The display metrics given at construction are read only by withTextSize, to turn
 * a size into pixels at the moment it is set.
 */
package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.drawing.common.FontStyle;

public class FontStyleBuilder {
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * This default is stored as is and is not passed through the display metrics the way sizes
     * given to withTextSize are.
     */
    private float textSize = 16;
    private int textColor = Color.BLACK;
    private boolean antiAliasing = true;

    private final DisplayMetrics displayMetrics;

    public FontStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public FontStyleBuilder(Context context) {
        this(context.getResources().getDisplayMetrics());
    }

    /**
     * Copies all four values, including textSize, without any unit conversion.
     */
    public FontStyleBuilder withFontStyle(FontStyle fontStyle) {
        this.typeface = fontStyle.typeface;
        this.textSize = fontStyle.textSize;
        this.textColor = fontStyle.textColor;
        this.antiAliasing =  fontStyle.antiAliasing;

        return this;
    }

    public FontStyleBuilder withTypeface(Typeface typeface)
    {
        this.typeface = typeface;
        return this;
    }

    /**
     * Converts immediately with TypedValue.applyDimension; for example 12 in COMPLEX_UNIT_SP with
     * a scaledDensity of 2 stores 24.
     */
    public FontStyleBuilder withTextSize(float textSize, int unit) {
        this.textSize = TypedValue.applyDimension(unit, textSize, displayMetrics);
        return this;
    }

    /**
     * A size with no unit is read as scale-independent pixels.
     */
    public FontStyleBuilder withTextSize(float textSize) {
        return withTextSize(textSize, TypedValue.COMPLEX_UNIT_SP);
    }

    public FontStyleBuilder withTextColor(int textColor)
    {
        this.textColor = textColor;
        return this;
    }

    public FontStyleBuilder withAntiAliasing(boolean antiAliasing)
    {
        this.antiAliasing = antiAliasing;
        return this;
    }

    public FontStyle build() {
        return new FontStyle(typeface, textSize, textColor, antiAliasing);
    }
}
