package com.ixvevio.drawing.common;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Radial gradient from a centre colour to an edge colour. Centre and radii are relative to the
 * shape's bounds, so (0.5, 0.5, 0.5, 0.5) fills the ellipse inscribed in them.
 */
public class RadialGradientBrushStyle extends BrushStyle {
    public final float centerX, centerY, radiusX, radiusY;
    public final int centerColor, edgeColor;

    public RadialGradientBrushStyle(float centerX, float centerY, float radiusX, float radiusY, int centerColor, int edgeColor) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.centerColor = centerColor;
        this.edgeColor = edgeColor;
    }

    @Override
    public void initPaint(Paint paint, int x, int y, int width, int height) {
        final float cx = x + centerX * width;
        final float cy = y + centerY * height;
        // RadialGradient needs a positive radius; an empty shape gets a tiny circle, i.e. the edge
        // colour.
        final float rx = Math.max(radiusX * width, 1e-3f);
        final float ry = Math.max(radiusY * height, 1e-3f);

        final RadialGradient shader = new RadialGradient(cx, cy, rx, centerColor, edgeColor, Shader.TileMode.CLAMP);
        if (rx != ry) {
            // The circle of radius rx is squeezed vertically into the ellipse.
            final Matrix matrix = new Matrix();
            matrix.setScale(1f, ry / rx, cx, cy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
    }

    @Override
    public boolean isVisible() {
        return Color.alpha(centerColor) != 0 || Color.alpha(edgeColor) != 0;
    }

    @Override
    public int getColor() {
        return centerColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RadialGradientBrushStyle that = (RadialGradientBrushStyle) o;

        return Float.compare(that.centerX, centerX) == 0 && Float.compare(that.centerY, centerY) == 0
                && Float.compare(that.radiusX, radiusX) == 0 && Float.compare(that.radiusY, radiusY) == 0
                && centerColor == that.centerColor && edgeColor == that.edgeColor;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(centerX);
        result = 31 * result + Float.floatToIntBits(centerY);
        result = 31 * result + Float.floatToIntBits(radiusX);
        result = 31 * result + Float.floatToIntBits(radiusY);
        result = 31 * result + centerColor;
        result = 31 * result + edgeColor;
        return result;
    }
}
