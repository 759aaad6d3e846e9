/*
 * A resizing grip drawn as a filled circle at the grip position; a touch counts as a hit when its
 * distance from the centre is at most the radius.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A round grip, hit within its radius.
 */
public class DefaultResizingGrip implements IResizingGrip {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public DefaultResizingGrip(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    @Override
    public boolean isHit(float x, float y, float gripX, float gripY) {
        // Radius 10, grip at (0, 0) and touch at (6, 8): the distance is 10, so it is a hit.
        return Math.hypot(x - gripX, y - gripY) <= radius;
    }

    @Override
    public void onDraw(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, radius, paint);
    }
}
