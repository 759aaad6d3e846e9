/*
 * Pen style that adds a linear gradient to PenStyle's stroke settings. Visibility, colour,
 * equality and hash each combine the base fields with the gradient's.
 */
package com.ixvevio.drawing.common;

/**
 * Pen stroked with a linear gradient brush; the pen reports the brush's first colour.
 */
public class LinearGradientPenStyle extends PenStyle {
    public final LinearGradientBrushStyle gradientStyle;

    public LinearGradientPenStyle(LinearGradientBrushStyle gradientStyle, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.gradientStyle = gradientStyle;
    }

    @Override
    public boolean isVisible() {
        // Either a zero-width stroke or a gradient made only of fully transparent colours hides
        // the pen.
        return super.isVisible() && gradientStyle.isVisible();
    }

    @Override
    public int getColor() {
        return gradientStyle.getColor();
    }

    @Override
    public boolean equals(Object o) {
        // The cast cannot fail once super.equals returns true, because PenStyle.equals requires
        // both objects to have the same class.
        return super.equals(o) && gradientStyle.equals(((LinearGradientPenStyle) o).gradientStyle);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + gradientStyle.hashCode();
    }
}
