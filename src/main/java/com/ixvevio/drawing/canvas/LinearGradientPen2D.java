package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;

import com.ixvevio.drawing.common.LinearGradientPenStyle;

/**
 * Pen whose stroke is filled with a linear gradient spanning the canvas.
 */
final class LinearGradientPen2D extends CanvasPen<LinearGradientPenStyle> {

    LinearGradientPen2D(LinearGradientPenStyle style, float opacity) {
        super(style, opacity);
    }

    @Override
    protected void prepareCanvas(Canvas canvas) {
        // Only the paint's colour or shader changes here; its stroke settings stay as the pen set
        // them.
        applyBrush(paint, canvas, style.gradientStyle);
    }
}
