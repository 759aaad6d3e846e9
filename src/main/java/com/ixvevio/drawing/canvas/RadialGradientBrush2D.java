package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Radial gradient fill, laid out afresh for each shape (or the screen) before it is filled.
 */
final class RadialGradientBrush2D extends CanvasBrush<RadialGradientBrushStyle> {
    private final RectF pathBounds = new RectF();

    RadialGradientBrush2D(RadialGradientBrushStyle style, float opacity, TextureMappingMode textureMappingMode) {
        super(style, opacity, textureMappingMode);
    }

    @Override
    public void fillOval(Canvas canvas, RectF rect) {
        initPaint(canvas, rect);
        canvas.drawOval(rect, paint);
    }

    @Override
    public void fillRect(Canvas canvas, RectF rect) {
        initPaint(canvas, rect);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void fillPath(Canvas canvas, Path path) {
        path.computeBounds(pathBounds, true);
        initPaint(canvas, pathBounds);
        canvas.drawPath(path, paint);
    }
}
