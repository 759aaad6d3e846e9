package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.BubbleRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.drawing.utility.PointUtil;

/**
 * Searches render pass data for the point nearest a position and fills hit test results. All
 * coordinates are in the series' own space (X along its X axis).
 */
public final class HitTestUtil {
    private HitTestUtil() {
    }

    /**
     * Distance from the hit position to the point at an index.
     */
    private interface Distance {
        /**
         * Smaller is nearer; the unit only has to be consistent within one search.
         */
        float to(int index);
    }

    /**
     * The point at the smallest distance among those whose X lies within the radius of x (all
     * points when unsorted); with none there, the point nearest in X. -1 when there are no points.
     */
    private static int findNearest(FloatValues xCoords, boolean isSortedAscending, float x, float hitTestRadius, Distance distance) {
        final int count = xCoords.size();
        // Empty data yields -1, which every caller treats as "no point".
        if (count == 0) return -1;
        int from = 0, to = count - 1;
        // Sorted X allows a binary search down to the points within the radius. Unsorted data
        // scans every point.
        if (isSortedAscending) {
            final float[] items = xCoords.getItemsArray();
            from = SciListUtil.instance().findIndex(items, 0, count, true, x - hitTestRadius, SearchMode.RoundUp);
            to = SciListUtil.instance().findIndex(items, 0, count, true, x + hitTestRadius, SearchMode.RoundDown);
        }
        int nearest = -1;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = from; i <= to; i++) {
            // Points outside the radius are skipped even within the searched bounds. Unsorted data
            // is never filtered here.
            if (Math.abs(xCoords.get(i) - x) > hitTestRadius && isSortedAscending) continue;
            final float d = distance.to(i);
            if (d < nearestDistance) {
                nearestDistance = d;
                nearest = i;
            }
        }
        // When no point falls within the radius, the nearest in X is taken, so a non-empty series
        // always yields an index.
        return nearest != -1 ? nearest
                : SciListUtil.instance().findIndex(xCoords.getItemsArray(), 0, count, isSortedAscending, x, SearchMode.Nearest);
    }

    public static int findNearestIndex(final FloatValues xCoords, final FloatValues yCoords, boolean isSortedAscending, final float x, final float y,
                                       float hitTestRadius) {
        // This uses the straight-line distance to each point.
        return findNearest(xCoords, isSortedAscending, x, hitTestRadius, i -> PointUtil.distance(x, y, xCoords.get(i), yCoords.get(i)));
    }

    public static int findNearestXyIndex(FloatValues xCoords, FloatValues yCoords, boolean isSortedAscending, float x, float y, float hitTestRadius) {
        // Same as findNearestIndex.
        return findNearestIndex(xCoords, yCoords, isSortedAscending, x, y, hitTestRadius);
    }

    /**
     * Columns are measured as the segment from zeroLineCoord to their top.
     */
    public static int findNearestColumnIndex(final FloatValues xCoords, final FloatValues yCoords, final float zeroLineCoord, boolean isSortedAscending,
                                             final float x, final float y, float hitTestRadius) {
        return findNearest(xCoords, isSortedAscending, x, hitTestRadius, i -> columnDistance(x, y, xCoords.get(i), zeroLineCoord, yCoords.get(i)));
    }

    /**
     * A stacked column runs from the top of the series below (prevSeriesYCoords) to its own top.
     */
    public static int findNearestStackedColumnIndex(final FloatValues xCoords, final FloatValues yCoords, final FloatValues prevSeriesYCoords,
                                                    boolean isSortedAscending, final float x, final float y, float hitTestRadius) {
        return findNearest(xCoords, isSortedAscending, x, hitTestRadius, i -> columnDistance(x, y, xCoords.get(i), prevSeriesYCoords.get(i), yCoords.get(i)));
    }

    /**
     * A bubble is measured from its edge: zCoords hold the bubble diameters.
     */
    public static int findNearestBubbleIndex(final FloatValues xCoords, final FloatValues yCoords, final FloatValues zCoords, boolean isSortedAscending,
                                             final float x, final float y, float hitTestRadius) {
        return findNearest(xCoords, isSortedAscending, x, hitTestRadius, i -> bubbleDistance(x, y, xCoords.get(i), yCoords.get(i), zCoords.get(i)));
    }

    private static float columnDistance(float x, float y, float columnX, float bottom, float top) {
        // This is the distance to the vertical segment at columnX. A point beside the column body
        // measures its horizontal gap.
        return PointUtil.distanceFromLineSegment(x, y, columnX, bottom, columnX, top);
    }

    private static float bubbleDistance(float x, float y, float bubbleX, float bubbleY, float diameter) {
        // For example, a centre 12 away with a diameter of 10 gives 7. Inside the bubble it gives
        // 0.
        return Math.max(0, PointUtil.distance(x, y, bubbleX, bubbleY) - diameter / 2);
    }

    /**
     * Writes the point found into the result; the hit is told by X alone, within the radius (a
     * radius of 0 or less takes any X).
     */
    public static <T extends XSeriesRenderPassData> void applyNearestPoint(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, T renderPassData,
                                                                          int pointIndex) {
        // The overload is chosen by the static type of renderPassData. An XyRenderPassData passed
        // as XSeriesRenderPassData is hit by X alone.
        if (set(hitTestInfo, x, y, hitTestRadius, renderPassData, pointIndex))
            hitTestInfo.isHit = hitTestRadius <= 0 || Math.abs(renderPassData.xCoords.get(pointIndex) - x) < hitTestRadius;
    }

    public static void applyNearestPoint(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, XyRenderPassData renderPassData, int pointIndex) {
        // Hit when the straight-line distance to the point is under the radius.
        if (set(hitTestInfo, x, y, hitTestRadius, renderPassData, pointIndex))
            hitTestInfo.isHit = PointUtil.distance(x, y, renderPassData.xCoords.get(pointIndex), renderPassData.yCoords.get(pointIndex)) < hitTestRadius;
    }

    public static void applyNearestPoint(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, ColumnRenderPassData renderPassData, int pointIndex) {
        // Hit when the column's segment from the zero line to its top is under the radius.
        if (set(hitTestInfo, x, y, hitTestRadius, renderPassData, pointIndex))
            hitTestInfo.isHit = columnDistance(x, y, renderPassData.xCoords.get(pointIndex), renderPassData.zeroLineCoord,
                    renderPassData.yCoords.get(pointIndex)) < hitTestRadius;
    }

    public static void applyNearestPoint(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, StackedColumnRenderPassData renderPassData,
                                         int pointIndex) {
        if (set(hitTestInfo, x, y, hitTestRadius, renderPassData, pointIndex))
            hitTestInfo.isHit = columnDistance(x, y, renderPassData.xCoords.get(pointIndex), renderPassData.prevSeriesYCoords.get(pointIndex),
                    renderPassData.yCoords.get(pointIndex)) < hitTestRadius;
    }

    public static void applyNearestPoint(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, BubbleRenderPassData renderPassData, int pointIndex) {
        if (set(hitTestInfo, x, y, hitTestRadius, renderPassData, pointIndex))
            hitTestInfo.isHit = bubbleDistance(x, y, renderPassData.xCoords.get(pointIndex), renderPassData.yCoords.get(pointIndex),
                    renderPassData.zCoords.get(pointIndex)) < hitTestRadius;
    }

    /**
     * A bar (OHLC or error bar) is hit on its line from low to high.
     */
    public static void applyNearestPoint(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, HlRenderPassData renderPassData, int pointIndex) {
        if (set(hitTestInfo, x, y, hitTestRadius, renderPassData, pointIndex))
            hitTestInfo.isHit = columnDistance(x, y, renderPassData.xCoords.get(pointIndex), renderPassData.lowCoords.get(pointIndex),
                    renderPassData.highCoords.get(pointIndex)) < hitTestRadius;
    }

    /**
     * A band is hit near either of its two points at the index.
     */
    public static void updateHitTestInfo(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, XyyRenderPassData renderPassData, int pointIndex) {
        // The Y and Y1 points share the X coordinate, and the nearer one decides the hit.
        if (set(hitTestInfo, x, y, hitTestRadius, renderPassData, pointIndex)) {
            final float xCoord = renderPassData.xCoords.get(pointIndex);
            hitTestInfo.isHit = Math.min(PointUtil.distance(x, y, xCoord, renderPassData.yCoords.get(pointIndex)),
                    PointUtil.distance(x, y, xCoord, renderPassData.y1Coords.get(pointIndex))) < hitTestRadius;
        }
    }

    private static boolean set(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, XSeriesRenderPassData renderPassData, int pointIndex) {
        // A negative index leaves the result as it was, isHit included.
        if (pointIndex < 0) return false;
        // The render pass index is mapped to the data series index through indices.
        hitTestInfo.set(x, y, hitTestRadius, renderPassData.indices.get(pointIndex), pointIndex);
        // This reads hitTestPoint, so it must come after set.
        hitTestInfo.isWithinDataBounds = isWithinDataBounds(hitTestInfo.hitTestPoint, null, renderPassData);
        return true;
    }

    /**
     * True when the point's X lies between the first and last X coordinates.
     */
    public static boolean isWithinDataBounds(PointF point, IRenderableSeries renderableSeries, XSeriesRenderPassData renderPassData) {
        final FloatValues xCoords = renderPassData.xCoords;
        final int count = xCoords.size();
        if (count == 0) return false;
        final float first = xCoords.get(0), last = xCoords.get(count - 1);
        // Min and max let descending X work too. For example, first 100 and last 20 accept 20
        // through 100.
        return point.x >= Math.min(first, last) && point.x <= Math.max(first, last);
    }

    /**
     * The point at or before x, searching down from startIndex; closeGaps steps over points whose
     * Y is NaN. -1 when there is none.
     */
    public static int findLowerIndex(FloatValues xCoords, FloatValues yCoords, float x, int startIndex, boolean closeGaps) {
        // startIndex is clamped to the last point. Empty data gives -1.
        int i = Math.min(startIndex, xCoords.size() - 1);
        while (i >= 0 && (xCoords.get(i) > x || (closeGaps && Float.isNaN(yCoords.get(i))))) i--;
        return i;
    }

    /**
     * The point at or after x, searching up from startIndex; -1 when there is none.
     */
    public static int findUpperIndex(FloatValues xCoords, FloatValues yCoords, float x, int startIndex, boolean closeGaps) {
        // Empty data gives -1, since i starts at count.
        if (startIndex < 0) return -1;
        final int count = xCoords.size();
        int i = startIndex;
        while (i < count && (xCoords.get(i) < x || (closeGaps && Float.isNaN(yCoords.get(i))))) i++;
        return i < count ? i : -1;
    }

    /**
     * The Y at x on the line through (x1, y1) and (x2, y2); y1 when the two X are equal.
     */
    public static float interpolate(float x, float x1, float y1, float x2, float y2) {
        // For example, x 5 between (0, 10) and (10, 20) gives 15. Equal X avoids a division by
        // zero.
        return x1 == x2 ? y1 : y1 + (y2 - y1) * (x - x1) / (x2 - x1);
    }
}
