package com.ixvevio.drawing.common;

import android.graphics.Paint;

/**
 * Fill settings. initPaint sets only the paint's colour or shader, never its stroke settings, so
 * a pen may fill its stroke with a brush.
 */
public abstract class BrushStyle extends Style {
    /**
     * Sets up the paint for a shape whose bounds start at (x, y) and measure width x height.
     */
    public abstract void initPaint(Paint paint, int x, int y, int width, int height);
}
