package com.ixvevio.drawing.common;

import android.graphics.Color;

/**
 * Pen of one colour.
 */
public class SolidPenStyle extends PenStyle {
    public static final SolidPenStyle DEFAULT_PEN_STYLE = new SolidPenStyle(Color.WHITE, true, 1f, null);

    public final int color;

    public SolidPenStyle(int color, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.color = color;
    }

    @Override
    public boolean isVisible() {
        return super.isVisible() && Color.alpha(color) != 0;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && color == ((SolidPenStyle) o).color;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + color;
    }
}
