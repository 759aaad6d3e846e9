/*
 * Draws an annotation's selection outline by stroking the given path with one anti-aliased paint,
 * set up once from the constructor's color, opacity and width.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Outlines a selected annotation with a translucent stroke.
 */
public class DefaultAnnotationSelectionDrawable implements IAnnotationSelectionDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultAnnotationSelectionDrawable(int color, float opacity, float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // Opacity 0..1 maps to alpha 0..255, so 0.5 gives 128; it is set after setColor, so it
        // replaces the color's own alpha.
        paint.setAlpha(Math.round(opacity * 255));
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas, Path selectionPath) {
        canvas.drawPath(selectionPath, paint);
    }
}
