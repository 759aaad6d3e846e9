/*
 * Hit-tests a line series against its current render pass data. In 2D, it finds the points
 * bracketing the touched x. A touch is a hit when it lies closer than the hit-test radius to the
 * segment between those points, or to either step segment of a digital line. Vertically, a hit is
 * simply a touch within the data bounds.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.utility.PointUtil;

public class LineHitProvider extends HitProviderBase<LineRenderPassData> {
    
    public LineHitProvider() {
        super(LineRenderPassData.class);
    }
    
    @Override
    public void update2D(HitTestInfo hitInfo) {
        PointF point = hitInfo.hitTestPoint;

        final float x = point.x;
        final FloatValues xValues = currentRenderPassData.xCoords;
        final FloatValues yValues = currentRenderPassData.yCoords;
        final int dataSeriesIndex = hitInfo.pointSeriesIndex;
        final int index1 = HitTestUtil.findLowerIndex(xValues, yValues, x, dataSeriesIndex, currentRenderPassData.closeGaps);
        final int index2 = HitTestUtil.findUpperIndex(xValues, yValues, x, dataSeriesIndex, currentRenderPassData.closeGaps);
        // If either neighbour index is negative, hitInfo is left as it was, isWithinDataBounds
        // included.
        if (index1 >= 0 && index2 >= 0) {
            final float y = point.y;
            final float x1 = xValues.get(index1);
            final float y1 = yValues.get(index1);
            final float x2 = xValues.get(index2);
            final float y2 = yValues.get(index2);

            // The step runs flat from (x1, y1) to (x2, y1), then straight from (x2, y1) to (x2,
            // y2).
            if (currentRenderPassData.isDigitalLine) {
                // a step line is hit on either its horizontal or its vertical segment
                hitInfo.isHit = PointUtil.distanceFromLine(x, y, x1, y1, x2, y1) < hitInfo.hitTestRadius || PointUtil.distanceFromLine(x, y, x2, y1, x2, y2) < hitInfo.hitTestRadius;
            }
            else {
                // The comparison is strict: with radius 10, a distance of exactly 10 is a miss.
                hitInfo.isHit = PointUtil.distanceFromLine(x, y, x1, y1, x2, y2) < hitInfo.hitTestRadius;
            }
            hitInfo.isWithinDataBounds = HitTestUtil.isWithinDataBounds(hitInfo.hitTestPoint, renderableSeries, currentRenderPassData);
        }
    }

    @Override
    public void updateVertical(HitTestInfo hitInfo) {
        // The chained assignment gives isHit and isWithinDataBounds the same value.
        hitInfo.isHit = hitInfo.isWithinDataBounds = HitTestUtil.isWithinDataBounds(hitInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    }
}
