/*
 * Fills ovals, rectangles and paths with one colour. The colour is set on the paint once, in the
 * constructor, so the fill methods draw straight away without touching the paint.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.utility.ColorUtil;

/**
 * Brush of one colour; the colour's own alpha is scaled by the opacity.
 */
final class SolidBrush2D extends CanvasBrush<SolidBrushStyle> {

    SolidBrush2D(SolidBrushStyle style, float opacity, TextureMappingMode textureMappingMode) {
        super(style, opacity, textureMappingMode);
        // The opacity is folded into the colour here and stays on the paint for the brush's whole
        // life.
        this.paint.setColor(ColorUtil.argb(style.color, opacity));
    }

    @Override
    public void fillOval(Canvas canvas, RectF rect) {
        canvas.drawOval(rect, paint);
    }

    @Override
    public void fillRect(Canvas canvas, RectF rect) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void fillPath(Canvas canvas, Path path) {
        canvas.drawPath(path, paint);
    }
}
