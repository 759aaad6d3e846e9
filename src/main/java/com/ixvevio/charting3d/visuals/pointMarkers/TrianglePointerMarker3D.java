/*
 * Draws a filled, closed triangle path into the shared marker texture.
 */
package com.ixvevio.charting3d.visuals.pointMarkers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A triangle marker, pointing up.
 */
public class TrianglePointerMarker3D extends ShapeTexturePointMarker3D {
    @Override
    protected void drawShape(Canvas canvas, int size, Paint paint) {
        final Path path = new Path();
        // The apex is at the top centre, for example (32, 0) in the 64-pixel texture, because
        // canvas y grows downward.
        path.moveTo(size / 2f, 0);
        // The bottom right corner, then the bottom left; close joins back to the apex.
        path.lineTo(size, size);
        path.lineTo(0, size);
        path.close();
        canvas.drawPath(path, paint);
    }
}
