package com.ixvevio.core.framework;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * A view that can be hit-tested and can map its bounds and points into another one's coordinates.
 */
public interface IHitTestable {
    /**
     * This gives the view whose bounds the hit tests and mappings use.
     */
    View getView();

    boolean isPointWithinBounds(float x, float y);

    /**
     * x and y are in the coordinates of relativeTo.
     */
    boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo);

    /**
     * The bounds are written into result in relativeTo's coordinates.
     */
    boolean getBoundsRelativeTo(Rect result, IHitTestable relativeTo);

    boolean getBoundsRelativeTo(RectF result, IHitTestable relativeTo);

    boolean translatePoint(PointF point, IHitTestable relativeTo);
}
