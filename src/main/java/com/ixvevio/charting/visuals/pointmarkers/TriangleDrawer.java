/*
 * Draws a triangle sprite for a point marker, filled and then stroked, and reuses one Path on
 * every call.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class TriangleDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {

  private final Path path = new Path();

  @Override
  public void onDraw(final Canvas canvas, final Paint strokePaint, final Paint fillPaint) {
    // Apex at the top centre, base along the bottom, inset by half the stroke width.
    final float halfStroke = strokePaint.getStrokeWidth() * 0.5f;
    final float right = canvas.getWidth() - halfStroke;
    final float bottom = canvas.getHeight() - halfStroke;

    // Clears the shape from the previous call, because the same path object is reused.
    path.reset();
    path.moveTo(canvas.getWidth() * 0.5f, halfStroke);
    path.lineTo(right, bottom);
    path.lineTo(halfStroke, bottom);
    path.close();

    // The fill goes first so that the outline is drawn over it.
    canvas.drawPath(path, fillPaint);
    canvas.drawPath(path, strokePaint);
  }
}
