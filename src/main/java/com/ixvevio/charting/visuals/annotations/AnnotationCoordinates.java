package com.ixvevio.charting.visuals.annotations;

import android.graphics.PointF;
import android.graphics.Rect;

import com.ixvevio.core.framework.ICleanable;

/**
 * An annotation's two points in pixels on its annotation surface, that surface's bounds and the
 * axes' coordinate offsets.
 */
public class AnnotationCoordinates implements ICleanable {
    public final PointF pt1 = new PointF();
    public final PointF pt2 = new PointF();
    public final PointF offset = new PointF();
    public final Rect annotationsSurfaceBounds = new Rect();

    @Override
    public void clear() {
        // NaN marks a point as not yet computed, so a cleared point is never read as the pixel
        // origin.
        pt1.set(Float.NaN, Float.NaN);
        pt2.set(Float.NaN, Float.NaN);
        // A zero offset and empty bounds are the neutral values until the next calculation.
        offset.set(0, 0);
        annotationsSurfaceBounds.setEmpty();
    }
}
