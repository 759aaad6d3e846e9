/*
 * Draws a plus-shaped cross across the whole sprite canvas as two stroked lines, one horizontal
 * and one vertical through the centre; the fill paint is not used.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;

final class CrossDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {

  /**
   * Holds two segments of four floats each (x0, y0, x1, y1) and is reused on every draw. For
   * example, a 10x10 canvas gives the segments (0,5)-(10,5) and (5,0)-(5,10).
   */
  private final float[] vertices = new float[8];

  @Override
  public void onDraw(final Canvas canvas, final Paint strokePaint, final Paint fillPaint) {
    final int width = canvas.getWidth();
    final int height = canvas.getHeight();
    final float halfX = 0.5f * width;
    final float halfY = 0.5f * height;

    vertices[0] = 0;
    vertices[1] = halfY;
    vertices[2] = width;
    vertices[3] = halfY;
    vertices[4] = halfX;
    vertices[5] = 0;
    vertices[6] = halfX;
    vertices[7] = height;
    canvas.drawLines(vertices, strokePaint);
  }
}
