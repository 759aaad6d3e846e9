package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;

final class EllipseDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {

  @Override
  public void onDraw(final Canvas canvas, final Paint strokePaint, final Paint fillPaint) {
    // Inset by half the stroke width, as for the square, so the outline stays inside the bitmap.
    final float halfStroke = strokePaint.getStrokeWidth() * 0.5f;
    final float right = canvas.getWidth() - halfStroke;
    final float bottom = canvas.getHeight() - halfStroke;

    // The fill goes first and the stroke second, so the outline stays on top. On a 20 by 20 bitmap
    // with stroke 2, the oval spans 1 to 19.
    canvas.drawOval(halfStroke, halfStroke, right, bottom, fillPaint);
    canvas.drawOval(halfStroke, halfStroke, right, bottom, strokePaint);
  }
}
