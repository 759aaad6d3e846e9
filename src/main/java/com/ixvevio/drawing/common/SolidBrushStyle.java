package com.ixvevio.drawing.common;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Brush of one colour.
 */
public class SolidBrushStyle extends BrushStyle {
    public final int color;

    public SolidBrushStyle(int color) {
        this.color = color;
    }

    @Override
    public void initPaint(Paint paint, int x, int y, int width, int height) {
        paint.setShader(null);
        paint.setColor(color);
    }

    @Override
    public boolean isVisible() {
        return Color.alpha(color) != 0;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return color == ((SolidBrushStyle) o).color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
