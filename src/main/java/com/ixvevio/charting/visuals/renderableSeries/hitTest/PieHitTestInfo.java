package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

/**
 * The result of hit testing a pie or donut: the segment under the point.
 */
public class PieHitTestInfo implements IHitTestInfo {
    public final PointF hitTestPoint = new PointF();
    /**
     * Index of the segment hit, -1 when none.
     */
    public int segmentIndex = -1;
    public boolean isHit;

    /**
     * isHit is left for the caller.
     */
    public void set(float x, float y, int segmentIndex) {
        this.hitTestPoint.set(x, y);
        this.segmentIndex = segmentIndex;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is told by the segment index alone.
        return segmentIndex < 0;
    }

    @Override
    public void clear() {
        hitTestPoint.set(Float.NaN, Float.NaN);
        segmentIndex = -1;
        isHit = false;
    }
}
