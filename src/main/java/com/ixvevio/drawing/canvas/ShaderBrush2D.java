/*
 * Base for brushes whose shader has to fit the shape. Each fill method passes the shape's bounds
 * to initPaint before drawing with the shared paint, so the gradient or texture is placed over
 * that shape alone.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Fill whose shader (gradient or texture) is laid out afresh for each shape (or the screen) before
 * it is filled.
 */
abstract class ShaderBrush2D<T extends BrushStyle> extends CanvasBrush<T> {
    /**
     * Reused by every fillPath call, so measuring a path allocates no RectF.
     */
    private final RectF pathBounds = new RectF();

    ShaderBrush2D(T style, float opacity, TextureMappingMode textureMappingMode) {
        super(style, opacity, textureMappingMode);
    }

    @Override
    public void fillOval(Canvas canvas, RectF rect) {
        // Calling initPaint before each draw means two ovals of different sizes each get the whole
        // gradient laid over their own rect.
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
        // With exact set to true, computeBounds measures the drawn curves rather than only the
        // control points, so the shader spans the visible shape.
        path.computeBounds(pathBounds, true);
        initPaint(canvas, pathBounds);
        canvas.drawPath(path, paint);
    }
}
