/*
 * Gradient fill whose endpoints are mapped onto each shape's bounds when initPaint runs, so one
 * style fits shapes of any size. It counts as visible when any colour has a nonzero alpha, and
 * equality is by value over its points, colours and stops.
 */
package com.ixvevio.drawing.common;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Arrays;

/**
 * Linear gradient between two points given relative to the shape's bounds: (0, 0) is the top-left
 * corner, (1, 1) the bottom-right, so (0, 0, 1, 0) runs left to right.
 */
public class LinearGradientBrushStyle extends BrushStyle {
    public final float x0, y0, x1, y1;
    /**
     * The arrays are kept by reference and passed to LinearGradient as given; stops may be null,
     * which LinearGradient treats as evenly spaced colours.
     */
    public final int[] colors;
    public final float[] stops;

    public LinearGradientBrushStyle(float x0, float y0, float x1, float y1, int[] colors, float[] stops) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public void initPaint(Paint paint, int x, int y, int width, int height) {
        // With x0 = 0 and x1 = 1, a shape at x 10 with width 100 gets a gradient from x 10 to x
        // 110. CLAMP extends the end colours past the endpoints.
        paint.setShader(new LinearGradient(
                x + x0 * width, y + y0 * height,
                x + x1 * width, y + y1 * height,
                colors, stops, Shader.TileMode.CLAMP));
    }

    @Override
    public boolean isVisible() {
        for (int color : colors) {
            if (Color.alpha(color) != 0) return true;
        }
        return false;
    }

    @Override
    public int getColor() {
        // The first colour stands in where a single colour is asked for, so colors needs at least
        // one entry.
        return colors[0];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinearGradientBrushStyle that = (LinearGradientBrushStyle) o;

        return Float.compare(that.x0, x0) == 0 && Float.compare(that.y0, y0) == 0
                && Float.compare(that.x1, x1) == 0 && Float.compare(that.y1, y1) == 0
                && Arrays.equals(colors, that.colors) && Arrays.equals(stops, that.stops);
    }

    @Override
    public int hashCode() {
        // The four coordinates are hashed through a temporary array, which uses the same float bit
        // rules that Float.compare uses in equals.
        int result = Arrays.hashCode(new float[]{x0, y0, x1, y1});
        result = 31 * result + Arrays.hashCode(colors);
        result = 31 * result + Arrays.hashCode(stops);
        return result;
    }
}
