/*
 * While an update is active, draws a crosshair through the last update point: a vertical line over
 * the full canvas height and a horizontal line over the full width, with the modifier's crosshair
 * paint.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.CursorModifier;

public class CursorCrosshairDrawableBehavior<T extends CursorModifier> extends DrawableBehavior<T>
{
    private final Path crosshairPath = new Path();

    public CursorCrosshairDrawableBehavior(final Class<T> modifierType)
    {
        super(modifierType);
    }

    @Override
    protected void onDrawOverlay(final Canvas canvas)
    {
        if (!isLastPointValid())
        {
            return;
        }

        final float x = lastUpdatePoint.x;
        final float y = lastUpdatePoint.y;

        final Paint crosshairPaint = modifier.getCrosshairPaint();

        // The lines run from 0 to the canvas size, and the overlay uses match-parent params, so
        // they cross the whole modifier surface.
        crosshairPath.moveTo(x, 0F);
        crosshairPath.lineTo(x, canvas.getHeight());
        crosshairPath.moveTo(0F, y);
        crosshairPath.lineTo(canvas.getWidth(), y);
        canvas.drawPath(crosshairPath, crosshairPaint);
        // The path is emptied after drawing so the next frame does not keep the old lines.
        crosshairPath.rewind();
    }
}
