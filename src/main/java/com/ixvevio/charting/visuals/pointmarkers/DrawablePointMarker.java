/*
 * Draws markers one point at a time. Each onDraw call creates one pen and one brush from the given
 * styles and opacity. It then walks the interleaved x,y array and hands each point, together with
 * the shared pen and brush, to the subclass's internalDraw.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public abstract class DrawablePointMarker extends BasePointMarker {

  @Override
  public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager, final PenStyle strokeStyle, final BrushStyle fillStyle,
                     final float opacity, final float[] points, final int offset, final int length) {

    final IPen2D pen = assetManager.createPen(strokeStyle, opacity);
    final IBrush2D brush = assetManager.createBrush(fillStyle, TextureMappingMode.PerPrimitive, opacity);
    // length counts floats, not points. For example, offset 4 and length 6 read the pairs at
    // indices 4-5, 6-7 and 8-9; if length is odd, the trailing float is ignored.
    final int numVertices = length / 2;
    for (int i = 0; i < numVertices; i++) {
      final int i2 = i * 2;
      internalDraw(renderContext, points[offset + i2], points[offset + i2 + 1], pen, brush);
    }
  }

  /**
   * Called once per point with that point's coordinates and the pen and brush shared by the whole
   * batch.
   */
  protected abstract void internalDraw(final IRenderContext2D renderContext, final float x, final float y, final IPen2D pen, final IBrush2D brush);
}
