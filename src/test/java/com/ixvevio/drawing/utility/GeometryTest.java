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
public class GeometryTest {

    @Test
    public void linesAreClippedToTheViewport() {
        final CohenSutherlandLineClipper clipper = new CohenSutherlandLineClipper(new Size(100, 50));

        final PointF start = new PointF(-50, 25);
        final PointF end = new PointF(150, 25);
        assertTrue(clipper.clip(start, end));
        assertEquals(new PointF(0, 25), start);
        assertEquals(new PointF(100, 25), end);

        final PointF diagonalStart = new PointF(-10, -10);
        final PointF diagonalEnd = new PointF(20, 20);
        assertTrue(clipper.clip(diagonalStart, diagonalEnd));
        assertEquals(new PointF(0, 0), diagonalStart);

        assertFalse("both ends beyond the same edge", clipper.clip(new PointF(110, 0), new PointF(120, 40)));
    }

    @Test
    public void pointsAreTestedAgainstTheViewportSize() {
        final Size viewport = new Size(100, 50);
        assertTrue(PointUtil.isInBounds(100, 50, viewport));
        assertFalse(PointUtil.isInBounds(new PointF(0, 51), viewport));

        final PointF crossing = new PointF();
        assertTrue(PointUtil.lineSegmentsIntersection2D(crossing,
                new PointF(0, 0), new PointF(10, 10), new PointF(0, 10), new PointF(10, 0)));
        assertEquals(new PointF(5, 5), crossing);
        assertEquals(5f, PointUtil.distance(0, 0, 3, 4), 0);
    }
}
