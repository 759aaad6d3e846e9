/*
 * Decides whether a hit point falls inside a stacked column, at the index already stored in the
 * hit result. update2D tests the rectangle columnPixelWidth wide around the column's X, between
 * the top of the series below and its own top. updateVertical sets the hit from the X range alone.
 * Both need attachTo first.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;

/**
 * A stacked column is hit inside its body: its width around the X coordinate, between the top of
 * the series below and its own top.
 */
public class StackedColumnHitProvider extends HitProviderBase<StackedColumnRenderPassData> {
    public StackedColumnHitProvider() {
        super(StackedColumnRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo hitInfo) {
        // pointSeriesIndex must be a valid render pass index; the -1 of an empty hit is not
        // checked here.
        final int index = hitInfo.pointSeriesIndex;
        final StackedColumnRenderPassData data = currentRenderPassData;
        final float x = hitInfo.hitTestPoint.x, y = hitInfo.hitTestPoint.y;
        final float halfWidth = data.columnPixelWidth / 2;
        final float top = data.yCoords.get(index), bottom = data.prevSeriesYCoords.get(index);
        // min and max let the test work whether the top lies above or below the bottom, and edges
        // count as inside. Example: with halfWidth 5, X 100, top 40 and bottom 80, a point at
        // (103, 60) is a hit and one at (106, 60) is not.
        hitInfo.isHit = Math.abs(x - data.xCoords.get(index)) <= halfWidth
                && y >= Math.min(top, bottom) && y <= Math.max(top, bottom);
        hitInfo.isWithinDataBounds = HitTestUtil.isWithinDataBounds(hitInfo.hitTestPoint, renderableSeries, data);
    }

    @Override
    public void updateVertical(HitTestInfo hitInfo) {
        // Both flags get the same value, so any X between the first and last X coordinates counts
        // as a hit, whatever the Y.
        hitInfo.isHit = hitInfo.isWithinDataBounds = HitTestUtil.isWithinDataBounds(hitInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    }
}
