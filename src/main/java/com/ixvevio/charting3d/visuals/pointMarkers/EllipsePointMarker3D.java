/*
 * The oval's bounds are the whole size-by-size box, so the circle touches all four edges of the
 * texture.
 */
package com.ixvevio.charting3d.visuals.pointMarkers;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A round marker.
 */
public class EllipsePointMarker3D extends ShapeTexturePointMarker3D {
    @Override
    protected void drawShape(Canvas canvas, int size, Paint paint) {
        canvas.drawOval(0, 0, size, size, paint);
    }
}
