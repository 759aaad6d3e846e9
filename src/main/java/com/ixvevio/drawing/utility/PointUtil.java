package com.ixvevio.drawing.utility;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ixvevio.core.common.Size;

/**
 * Static 2D geometry helpers for points and segments in float pixel coordinates. Degenerate input
 * (zero-length segments, coincident points) is handled by explicit branches, not by relying on
 * division results.
 */
public class PointUtil {
    /**
     * Z-component of (point1 - origin) x (point2 - origin). It is positive when point2 is
     * counter-clockwise from point1 in math axes. Example: origin (0,0), point1 (1,0), point2
     * (0,1) gives 1.
     */
    private static float crossProduct(final PointF pointOrigin, final PointF point1,
            final PointF point2) {
        return (point1.x - pointOrigin.x) * (point2.y - pointOrigin.y) - (point1.y - pointOrigin.y)
                * (point2.x - pointOrigin.x);
    }

    private static float crossProduct(final float ptOriginX, final float ptOriginY,
            final float pt1X, final float pt1Y, final float pt2X, final float pt2Y) {
        return (pt1X - ptOriginX) * (pt2Y - ptOriginY) - (pt1Y - ptOriginY)
                * (pt2X - ptOriginX);
    }

    /**
     * Dot product of (point1 - origin) with (point2 - point1), not with (point2 - origin). It is
     * positive only when point2 lies past point1 along the origin-to-point1 direction. Example:
     * origin (0,0), point1 (2,0), point2 (3,5) gives 2*1 = 2.
     */
    private static float dotProduct(final PointF pointOrigin, final PointF point1,
            final PointF point2) {
        return (point1.x - pointOrigin.x) * (point2.x - point1.x) + (point1.y - pointOrigin.y)
                * (point2.y - point1.y);
    }

    private static float dotProduct(final float ptOriginX, final float ptOriginY,
            final float pt1X, final float pt1Y, final float pt2X, final float pt2Y) {
        return (pt1X - ptOriginX) * (pt2X - pt1X) + (pt1Y - ptOriginY) * (pt2Y - pt1Y);
    }

    /**
     * Computes intersection point between two line segments.
     *
     * @param intersection
     *            An out param, the result of intersection calculation if they do indeed intersect.
     * @param firstLineStart
     *            Start point of the first line.
     * @param firstLineEnd
     *            End point of the first line.
     * @param secondLineStart
     *            Start point of the second line.
     * @param secondLineEnd
     *            End point of the second line.
     * @return True if lines intersect, otherwise - false.
     */
    public static boolean lineSegmentsIntersection2D(PointF intersection, PointF firstLineStart, PointF firstLineEnd,
            PointF secondLineStart, PointF secondLineEnd) {
        // Line segments case.
        return computeIntersection(intersection, firstLineStart, firstLineEnd, secondLineStart, secondLineEnd, false);
    }

    /**
     * Computes intersection point between two lines.
     *
     * @param intersection
     *            An out param, the result of intersection calculation if they do indeed intersect.
     * @param firstLineStart
     *            Start point of the first line.
     * @param firstLineEnd
     *            End point of the first line.
     * @param secondLineStart
     *            Start point of the second line.
     * @param secondLineEnd
     *            End point of the second line.
     * @return True if lines intersect, otherwise - false.
     */
    public static boolean lineIntersection2D(PointF intersection, PointF firstLineStart, PointF firstLineEnd,
            PointF secondLineStart, PointF secondLineEnd) {
        // Lines case.
        return computeIntersection(intersection, firstLineStart, firstLineEnd, secondLineStart, secondLineEnd, true);
    }

    /**
     * Computes intersection point between two lines.
     *
     * @param pResult
     *            An out param, the result of intersection calculation if they do indeed intersect.
     * @param pStart1
     *            Start point of the first line.
     * @param pEnd1
     *            End point of the first line.
     * @param pStart2
     *            Start point of the second line.
     * @param pEnd2
     *            End point of the second line.
     * @param continuousLines
     *            <true> if we're looking for intersection between two continuous lines;
     *            <false> if we're looking for intersection between two line segments.
     * @return True if lines intersect, otherwise - false.
     */
    private static boolean computeIntersection(PointF pResult, PointF pStart1,
            PointF pEnd1, PointF pStart2, PointF pEnd2, boolean continuousLines) {

        // Degenerate segments are resolved first, because the general formulas below would divide
        // by zero or give a meaningless parameter for a single point.
        boolean isStartEndSame1 = isZeroLength(pStart1, pEnd1);
        boolean isStartEndSame2 = isZeroLength(pStart2, pEnd2);

        // Both inputs are points, so they intersect only if the points coincide exactly.
        if (isStartEndSame1 && isStartEndSame2) {
            boolean isIntersectionFound = Float.compare(
                    PointUtil.distance(pStart1, pStart2), 0) == 0;

            if (isIntersectionFound) {
                pResult.set(pStart1);
            }

            return isIntersectionFound;
        }

        // The first segment is a point. It counts as an intersection only if it lies exactly on
        // the second segment, even in the continuous-lines case.
        if (isStartEndSame1) {
            boolean isIntersectionFound = Float.compare(
                    PointUtil.distanceFromLineSegment(pStart1, pStart2, pEnd2), 0) == 0;

            if (isIntersectionFound) {
                pResult.set(pStart1);
            }

            return isIntersectionFound;
        }

        if (isStartEndSame2) {
            boolean isIntersectionFound = Float.compare(
                    PointUtil.distanceFromLineSegment(pStart2, pStart1, pEnd1), 0) == 0;

            if (isIntersectionFound) {
                pResult.set(pStart2);
            }

            return isIntersectionFound;
        }

        // Denominator of the parametric solution. It is zero when the two directions are parallel.
        // Example: directions (1,0) and (2,0) give 0*1 - 2*0 = 0.
        float denominator = (pEnd2.y - pStart2.y) * (pEnd1.x - pStart1.x) - (pEnd2.x - pStart2.x)
                * (pEnd1.y - pStart1.y);

        // la and lb are the numerators for the parameters along the first and second segment.
        float la = (pEnd2.x - pStart2.x) * (pStart1.y - pStart2.y) - (pEnd2.y - pStart2.y)
                * (pStart1.x - pStart2.x);
        float lb = (pEnd1.x - pStart1.x) * (pStart1.y - pStart2.y) - (pEnd1.y - pStart1.y)
                * (pStart1.x - pStart2.x);

        // This branch runs before the parallel check, so collinear touching or overlapping input
        // is clipped here rather than rejected as parallel.
        if (denominator == 0 && (la == 0 || lb == 0)) {
            /*
             * The start of one line lies on the other line; the lines are treated as collinear.
             */
            float dx = pEnd1.x - pStart1.x;
            float dy = pEnd1.y - pStart1.y;

            float xMin, xMax;

            // Projects onto the dominant axis of the first segment, so the divisor is the larger
            // component and is never zero here, because zero length was ruled out above.
            if (Math.abs(dx) > Math.abs(dy)) {
                xMin = (pStart2.x - pStart1.x) / dx;
                xMax = (pEnd2.x - pStart1.x) / dx;
            } else {
                xMin = (pStart2.y - pStart1.y) / dy;
                xMax = (pEnd2.y - pStart1.y) / dy;
            }

            float minX = Math.min(xMin, xMax);
            float maxX = Math.max(xMin, xMax);

            // Clamps the overlap to the first segment's parameter range [0,1]. Example: the second
            // segment spans t in [-0.5, 0.4], so the reported point is at t = 0. An empty overlap
            // returns false.
            float min = Math.max(0, minX);
            float max = Math.min(1, maxX);

            if (min > max) {
                return false;
            }

            pResult.set(min * pEnd1.x + (1 - min) * pStart1.x, min
                    * pEnd1.y + (1 - min) * pStart1.y);

            return true;
        }

        // Parallel but not touching, so there is no intersection even for continuous lines.
        if (denominator == 0) {
            return false;
        }

        float ua = la / denominator;
        float ub = lb / denominator;

        // For continuous lines any ua and ub are accepted. Segments require both parameters in
        // [0,1], endpoints included.
        if (continuousLines || ua >= 0 && ua <= 1 && ub >= 0 && ub <= 1) {
            pResult.set(pStart1.x + (pEnd1.x - pStart1.x) * ua,
                    pStart1.y + ua * (pEnd1.y - pStart1.y));

            return true;
        }

        return false;
    }

    /**
     * Float.MIN_NORMAL (about 1.18e-38) makes this effectively an exact-equality test with no real
     * tolerance.
     */
    private static boolean isZeroLength(PointF pStart, PointF pEnd) {
        //TODO: think what tolerance makes sense
        return Math.abs(pStart.x - pEnd.x) < Float.MIN_NORMAL && Math.abs(pStart.y - pEnd.y) < Float.MIN_NORMAL;
    }

    /**
     * Get distance between two given points.
     *
     * @param pt1
     *            First point
     * @param pt2
     *            Second point
     * @return Distance
     */
    public static float distance(PointF pt1, PointF pt2) {
        return distance(pt1.x, pt1.y, pt2.x, pt2.y);
    }

    /**
     * Get distance between two given points XY.
     *
     * @param x1
     *            Point 1 x coordinate
     * @param y1
     *            Point 1 y coordinate
     * @param x2
     *            Point 2 x coordinate
     * @param y2
     *            Point 2 y coordinate
     * @return Distance between points
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Get distance from line segment. If the point lies out of the segment
     * bounds, its distance to the closer line end is returned.
     *
     * @param pt
     *            Checking point coordinates
     * @param start
     *            Line segment start point.
     * @param end
     *            Line segment end point
     * @return Distance
     */
    public static float distanceFromLineSegment(PointF pt, PointF start,
            PointF end) {
        // Signed height of pt above the line through start and end. The segment has a nonzero
        // length only if start differs from end; otherwise this is a division by zero.
        float firstImpactVal = crossProduct(start, end, pt)
                / distance(start, end);
        // The point lies beyond the segment's end
        if (dotProduct(start, end, pt) > 0) {
            return distance(end, pt);
        }

        // The point lies before the segment's start
        if (dotProduct(end, start, pt) > 0) {
            return distance(start, pt);
        }

        // Otherwise the point is projectable onto the line
        return Math.abs(firstImpactVal);
    }

    /**
     * Get distance from line segment. If the point lies out of the segment
     * bounds, its distance to the closer line end is returned.
     *
     * @param x
     *            Checking point coordinates X
     * @param y
     *            Checking point coordinates Y
     * @param startX
     *            Line segment start point X
     * @param startY
     *            Line segment start point Y
     * @param endX
     *            Line segment end point X
     * @param endY
     *            Line segment end point Y
     * @return Distance
     */
    public static float distanceFromLineSegment(float x, float y,
            float startX, float startY,
            float endX, float endY) {
        // The point lies beyond the segment's end
        if (dotProduct(startX, startY, endX, endY,
                x, y) > 0) {

            return distance(endX, endY, x, y);
        }

        // The point lies before the segment's start
        if (dotProduct(endX, endY, startX,
                startY, x, y) > 0) {

            return distance(startX, startY, x, y);
        }

        // Otherwise the point is projectable onto the line
        return distanceFromLine(x, y, startX, startY,
                endX, endY);
    }

    /**
     * Get the perpendicular distance from the point to the line.
     *
     * @param pt
     *            Checking point coordinates
     * @param start
     *            Line start point
     * @param end
     *            Line end point
     * @return Distance
     */
    public static float distanceFromLine(PointF pt, PointF start, PointF end) {
        // Cross product divided by the base length gives the perpendicular height, because |cross|
        // is twice the triangle area. Example: start (0,0), end (4,0), pt (1,3) gives 12/4 = 3.
        return Math.abs(crossProduct(start, end, pt)
                / distance(start, end));
    }

    /**
     * Get the perpendicular distance from the point to the line XY.
     *
     * @param x
     *            Checking point coordinates X
     * @param y
     *            Checking point coordinates Y
     * @param startX
     *            Line start point X
     * @param startY
     *            Line start point Y
     * @param endX
     *            Line end point X
     * @param endY
     *            Line end point Y
     * @return Distance
     */
    public static float distanceFromLine(float x, float y,
            float startX, float startY, float endX, float endY) {
        return Math.abs(crossProduct(startX, startY, endX, endY, x, y)
                / distance(startX, startY, endX, endY));
    }

    /**
     * Check whether the point lies to the left of the line.
     *
     * @param pointToCheck
     *            Point checking coordinates
     * @param start
     *            Line start coordinates
     * @param end
     *            Line end coordinates
     * @return True if it IS, False otherwise
     */
    public static boolean liesToTheLeft(PointF pointToCheck, PointF start,
            PointF end) {
        float crossProductRes = crossProduct(start, end, pointToCheck);
        // A strictly positive cross product means a counter-clockwise turn. Points on the line
        // return false. In y-down screen coordinates this side appears visually on the right.
        return crossProductRes > 0;
    }

    /**
     * Check if the point is in given triangle
     *
     * @param checkPt
     *            Point checking coordinates
     * @param pointA
     *            One of the points of the triangle
     * @param pointB
     *            One of the points of the triangle
     * @param pointC
     *            One of the points of the triangle
     * @return True if it IS, False otherwise
     */
    public static boolean isPointInTriangle(PointF checkPt, PointF pointA, PointF pointB, PointF pointC) {
        // PointF.equals compares coordinates exactly. Coincident vertices collapse the triangle to
        // a segment or a point, and these are tested separately.
        boolean AB = pointA.equals(pointB);
        boolean BC = pointB.equals(pointC);

        if (AB && BC) {
            return checkPt.equals(pointA);
        } else if (AB || BC) {
            // When A equals B or B equals C, segment AC spans the whole degenerate triangle.
            return distanceFromLineSegment(checkPt, pointA, pointC) < Float.MIN_NORMAL;
        } else if (pointA.equals(pointC)) {
            return distanceFromLineSegment(checkPt, pointA, pointB) < Float.MIN_NORMAL;
        }

        // Each flag records whether the point is on the clockwise side of an edge. Values near
        // zero count as clockwise, so points on an edge fall on the same side as interior points
        // of a clockwise triangle.
        boolean ptABlies = crossProduct(checkPt, pointA, pointB) < Float.MIN_NORMAL;
        boolean ptBClies = crossProduct(checkPt, pointB, pointC) < Float.MIN_NORMAL;
        boolean ptCAlies = crossProduct(checkPt, pointC, pointA) < Float.MIN_NORMAL;

        // The point is inside when it is on the same side of all three edges, for either winding
        // order.
        return ptABlies == ptBClies && ptBClies == ptCAlies;
    }

    public static boolean isInBounds(PointF point, Size viewportSize) {
        return isInBounds(point.x, point.y, viewportSize);
    }

    public static boolean isInBounds(final float x, final float y, Size viewportSize) {
        // Bounds are inclusive on all edges, so x == width counts as inside.
        return x >= 0 && x <= viewportSize.width && y >= 0 && y <= viewportSize.height;
    }

    public static boolean isInBounds(final float x, final float y, RectF rect) {
        return isInBounds(x, y, rect.left, rect.top, rect.right, rect.bottom);
    }

    public static boolean isInBounds(final float x, final float y, final float left,
            final float top, final float right, final float bottom) {
        // Assumes left <= right and top <= bottom; otherwise nothing is in bounds.
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public static boolean arePointsOnSameLine(PointF pt1, PointF pt2, PointF pt3) {
        // Twice the signed area of the triangle. Only an exact 0 counts as collinear, so float
        // rounding can reject nearly collinear points.
        final float z = pt1.x * (pt2.y - pt3.y) + pt2.x * (pt3.y - pt1.y) + pt3.x * (pt1.y - pt2.y);
        return Float.compare(z, 0) == 0;
    }

    /**
     * Clamps the point in place to [0,width] x [0,height]. Upper bounds are applied first, so a
     * negative width or height yields 0.
     */
    public static void clipToBounds(PointF point, int width, int height) {
        point.x = point.x > width ? width : point.x;
        point.x = point.x < 0 ? 0 : point.x;

        point.y = point.y > height ? height : point.y;
        point.y = point.y < 0 ? 0 : point.y;
    }
}
