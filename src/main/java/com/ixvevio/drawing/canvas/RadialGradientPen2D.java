package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;

import com.ixvevio.drawing.common.RadialGradientPenStyle;

/**
 * Pen whose stroke is filled with a radial gradient spanning the canvas.
 */
final class RadialGradientPen2D extends CanvasPen<RadialGradientPenStyle> {

    RadialGradientPen2D(RadialGradientPenStyle style, float opacity) {
        super(style, opacity);
    }

    @Override
    protected void prepareCanvas(Canvas canvas) {
        // The brush style sets only the shader or colour, so the pen's stroke settings survive.
        applyBrush(paint, canvas, style.gradientStyle);
    }
}
