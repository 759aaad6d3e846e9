/*
 * Base of the pen styles. It holds anti-aliasing, thickness and a dash pattern, and writes them to
 * a Paint as a stroke in the subclass's colour. Equality is by value over these three fields, and
 * subclasses extend it.
 */
package com.ixvevio.drawing.common;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.Arrays;

/**
 * Stroke settings shared by all pens; the colour comes from the subclass.
 */
public abstract class PenStyle extends Style {
    public final boolean antiAliasing;
    public final float thickness;
    /**
     * Alternating on and off lengths; null, or fewer than two entries, means a solid line.
     */
    public final float[] strokeDashArray;

    protected PenStyle(boolean antiAliasing, float thickness, float[] strokeDashArray) {
        this.antiAliasing = antiAliasing;
        this.thickness = thickness;
        this.strokeDashArray = strokeDashArray;
    }

    @Override
    public boolean isVisible() {
        // A stroke with no width draws nothing.
        return thickness > 0;
    }

    public void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(antiAliasing);
        paint.setStrokeWidth(thickness);
        // Clearing the shader matters when the paint last held a gradient or texture, because a
        // shader would override the colour set next.
        paint.setShader(null);
        paint.setColor(getColor());
        // A new DashPathEffect is built on every call, or null is set, which removes any earlier
        // dashes.
        paint.setPathEffect(createDashEffect(strokeDashArray));
    }

    private static DashPathEffect createDashEffect(float[] dashes) {
        // A single entry has no off length, so it is drawn solid, as null is.
        if (dashes == null || dashes.length < 2) {
            return null;
        }
        if (dashes.length % 2 != 0) {
            // An odd list is repeated once, so {4, 2, 1} dashes as {4, 2, 1, 4, 2, 1}.
            final float[] even = Arrays.copyOf(dashes, dashes.length * 2);
            System.arraycopy(dashes, 0, even, dashes.length, dashes.length);
            dashes = even;
        }
        // A phase of 0 starts the pattern at its first on length.
        return new DashPathEffect(dashes, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass keeps pens of different subclasses unequal even when their stroke fields match.
        if (o == null || getClass() != o.getClass()) return false;

        PenStyle that = (PenStyle) o;

        return antiAliasing == that.antiAliasing
                && Float.compare(that.thickness, thickness) == 0
                && Arrays.equals(strokeDashArray, that.strokeDashArray);
    }

    @Override
    public int hashCode() {
        int result = antiAliasing ? 1 : 0;
        result = 31 * result + Float.floatToIntBits(thickness);
        result = 31 * result + Arrays.hashCode(strokeDashArray);
        return result;
    }
}
