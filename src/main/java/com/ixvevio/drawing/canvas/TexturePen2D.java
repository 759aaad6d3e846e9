package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;

import com.ixvevio.drawing.common.TexturePenStyle;

/**
 * Pen whose stroke is filled with a texture tiled over the canvas.
 */
final class TexturePen2D extends CanvasPen<TexturePenStyle> {

    TexturePen2D(TexturePenStyle style, float opacity) {
        super(style, opacity);
    }

    @Override
    protected void prepareCanvas(Canvas canvas) {
        // Only colour or shader comes from the texture style; stroke settings stay.
        applyBrush(paint, canvas, style.textureBrushStyle);
    }
}
