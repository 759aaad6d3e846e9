/*
 * Finds the data point nearest a touch for a series drawn from two y lines that share one set of x
 * coordinates, and writes that point into a HitTestInfo. It searches the y line and the y1 line
 * separately, then keeps whichever match lies closer to the touch. It reads currentRenderPassData,
 * which the base class holds as an XyyRenderPassData.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.utility.PointUtil;

public class NearestXyyPointProvider extends NearestXPointProviderBase<XyyRenderPassData> {

    public NearestXyyPointProvider() {
        super(XyyRenderPassData.class);
    }

    @Override
    public void setNearestPoint2D(HitTestInfo hitTestResult, float x, float y, float threshold) {
        final FloatValues xCoordinates = currentRenderPassData.xCoords;
        final FloatValues yCoordinates = currentRenderPassData.yCoords;
        final FloatValues y1Coordinates = currentRenderPassData.y1Coords;
        final boolean coordinatesSortedAscending = currentRenderPassData.isCoordinatesSortedAscending();

        // Both searches use the same x coordinates, sort flag and threshold, so the two results
        // are indices into the same point list and can be compared directly.
        final int index1 = HitTestUtil.findNearestIndex(xCoordinates, yCoordinates, coordinatesSortedAscending, x, y, threshold);
        final int index2 = HitTestUtil.findNearestIndex(xCoordinates, y1Coordinates, coordinatesSortedAscending, x, y, threshold);

        // The comparison is strict, so a tie goes to the y1 match. Example: touch (10,10), y point
        // (10,13) at distance 3, y1 point (10,6) at distance 4, so index1 wins.
        final int index = PointUtil.distance(x, y, xCoordinates.get(index1), yCoordinates.get(index1)) < PointUtil.distance(x, y, xCoordinates.get(index2), y1Coordinates.get(index2)) ? index1 : index2;

        HitTestUtil.updateHitTestInfo(hitTestResult, x, y, threshold, currentRenderPassData, index);
    }
}
