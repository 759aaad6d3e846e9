package com.ixvevio.drawing.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.ixvevio.core.common.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawingUtilityTest {
    /**
     * Tolerance for float results.
     */
    private static final float EPS = 1e-3f;

    @Test
    public void colours() {
        // Opacity scales only the alpha: 200 * 0.5 = 100.
        assertEquals(0x64112233, ColorUtil.argb(0xC8112233, 0.5f));
        // rgb always gives full alpha.
        assertEquals(0xFF010203, ColorUtil.rgb(1, 2, 3));
        // 255 * 0.5 = 127.5 gives 127, so the fraction is dropped.
        assertEquals(127, ColorUtil.getAlphaFromOpacity(0.5f));
        assertEquals(0x80, ColorUtil.alpha(0x80123456));

        // Bright colours get black text, dark ones white.
        assertEquals(ColorUtil.Black, ColorUtil.getInvertedColor(ColorUtil.Yellow));
        assertEquals(ColorUtil.White, ColorUtil.getInvertedColor(ColorUtil.Navy));

        // Alpha 0xFE already counts as transparent; full alpha does not.
        assertTrue(ColorUtil.isTransparent(0xFEFFFFFF));
        assertFalse(ColorUtil.isTransparent(ColorUtil.Red));
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, EPS);
        assertEquals(y, point.y, EPS);
    }

    @Test
    public void lineClipping() {
        // The clip box is 0..100 by 0..50.
        final CohenSutherlandLineClipper clipper = new CohenSutherlandLineClipper(new Size(100, 50));

        // Inside ends are kept.
        PointF start = new PointF(10, 10), end = new PointF(90, 40);
        assertTrue(clipper.clip(start, end));
        assertPoint(10, 10, start);
        assertPoint(90, 40, end);

        // A diagonal through two corners' regions is cut at the top and bottom edges.
        start = new PointF(-10, -10);
        end = new PointF(110, 60);
        // clip moves the points in place and returns whether any part is inside.
        assertTrue(clipper.clip(start, end));
        // The slope is 70 / 120. y reaches 0 after 10 of 70 units of rise, at x ≈ 7.14, and
        // reaches 50 after 60, at x ≈ 92.86.
        assertPoint(-10 + 120 * 10 / 70f, 0, start);
        assertPoint(-10 + 120 * 60 / 70f, 50, end);

        // Both ends left of the box.
        assertFalse(clipper.clip(new PointF(-10, -10), new PointF(-5, 60)));
        // Ends in different outside regions, but the segment passes beside the top-left corner.
        assertFalse(clipper.clip(new PointF(-10, 5), new PointF(5, -10)));
    }

    @Test
    public void intersectionsAndDistances() {
        final PointF result = new PointF();

        // The segments stop short of each other, the lines through them do not.
        assertFalse(PointUtil.lineSegmentsIntersection2D(result, new PointF(0, 0), new PointF(1, 1), new PointF(0, 10), new PointF(10, 0)));
        // y = x meets x + y = 10 at (5, 5).
        assertTrue(PointUtil.lineIntersection2D(result, new PointF(0, 0), new PointF(1, 1), new PointF(0, 10), new PointF(10, 0)));
        assertPoint(5, 5, result);

        // Parallel lines have no intersection.
        assertFalse(PointUtil.lineIntersection2D(result, new PointF(0, 0), new PointF(10, 0), new PointF(0, 1), new PointF(10, 1)));

        // Beyond the segment's end the distance is to the end point, else to the line.
        assertEquals(5, PointUtil.distanceFromLineSegment(new PointF(15, 0), new PointF(0, 0), new PointF(10, 0)), EPS);
        // The point lies over the segment, so the distance is to the line.
        assertEquals(3, PointUtil.distanceFromLineSegment(5, 3, 0, 0, 10, 0), EPS);
        // The distance is to the infinite line, even past the segment's end.
        assertEquals(3, PointUtil.distanceFromLine(new PointF(15, 3), new PointF(0, 0), new PointF(10, 0)), EPS);
    }

    @Test
    public void pointsInShapes() {
        final PointF a = new PointF(0, 0), b = new PointF(4, 0), c = new PointF(0, 4);
        assertTrue(PointUtil.isPointInTriangle(new PointF(1, 1), a, b, c));
        // Either vertex order counts.
        assertTrue(PointUtil.isPointInTriangle(new PointF(1, 1), a, c, b));
        // (3, 3) lies beyond the hypotenuse x + y = 4.
        assertFalse(PointUtil.isPointInTriangle(new PointF(3, 3), a, b, c));
        // A triangle collapsed to a segment holds only the points on it.
        assertTrue(PointUtil.isPointInTriangle(new PointF(2, 0), a, a, b));
        assertFalse(PointUtil.isPointInTriangle(new PointF(2, 1), a, a, b));

        final PointF point = new PointF(-3, 70);
        // Each coordinate is clamped to 0..width and 0..height.
        PointUtil.clipToBounds(point, 100, 50);
        assertPoint(0, 50, point);
    }
}
