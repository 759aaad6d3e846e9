/*
 * Paints a filled square with an outline, inset by half the stroke width on every side so the
 * outline stays inside the canvas.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;

final class SquareDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {

  @Override
  public void onDraw(final Canvas canvas, final Paint strokePaint, final Paint fillPaint) {
    // For example, a stroke width of 2 on a 10x10 canvas gives the rectangle (1,1)-(9,9).
    final float halfStroke = strokePaint.getStrokeWidth() * 0.5f;
    final float right = canvas.getWidth() - halfStroke;
    final float bottom = canvas.getHeight() - halfStroke;
    final float left = halfStroke;
    final float top = left;

    // The fill is drawn first so the outline is painted on top of it.
    canvas.drawRect(left, top, right, bottom, fillPaint);
    canvas.drawRect(left, top, right, bottom, strokePaint);
  }
}
