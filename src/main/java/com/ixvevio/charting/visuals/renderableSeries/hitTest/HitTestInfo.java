package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

/**
 * The result of hit testing a series at a point: the data point found, whether the point hits the
 * series and the series hit.
 */
public class HitTestInfo implements IHitTestInfo {
    public final PointF hitTestPoint = new PointF();
    public float hitTestRadius;
    /**
     * Index of the point in the render pass data, -1 when none.
     */
    public int pointSeriesIndex = -1;
    /**
     * Index of the point in the data series, -1 when none.
     */
    public int dataSeriesIndex = -1;
    public boolean isHit;
    public boolean isWithinDataBounds;
    public IRenderableSeries hitRenderableSeries;

    /**
     * Only position, radius and indices are set; isHit, isWithinDataBounds and the series are left
     * for the caller.
     */
    public void set(float x, float y, float hitTestRadius, int dataSeriesIndex, int pointSeriesIndex) {
        this.hitTestPoint.set(x, y);
        this.hitTestRadius = hitTestRadius;
        this.dataSeriesIndex = dataSeriesIndex;
        this.pointSeriesIndex = pointSeriesIndex;
    }

    /**
     * True when no data point was found.
     */
    @Override
    public boolean isEmpty() {
        // Only the data series index is checked. A result with just a point index is still empty.
        return dataSeriesIndex < 0;
    }

    @Override
    public void clear() {
        // NaN marks "no position", unlike 0, which is a real coordinate.
        hitTestPoint.set(Float.NaN, Float.NaN);
        hitTestRadius = 0;
        pointSeriesIndex = dataSeriesIndex = -1;
        isHit = isWithinDataBounds = false;
        hitRenderableSeries = null;
    }
}
