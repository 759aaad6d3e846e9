package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

/**
 * The handle drawn at an annotation's corners for resizing it.
 */
public interface IResizingGrip {
    /**
     * Whether a touch at x, y lands on a grip drawn at gripX, gripY.
     */
    boolean isHit(float x, float y, float gripX, float gripY);

    void onDraw(Canvas canvas, float x, float y);
}
