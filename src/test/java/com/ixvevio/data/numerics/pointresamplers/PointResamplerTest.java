/*
 * Runs the native double resampler over 1000 points of a sine wave with a spike of 99 at index 500
 * and -99 at 501, reduced to 100 pixels. One output series is reused for three calls, each
 * replacing what the last left. Auto output stays within 202 points, keeps both ends and keeps the
 * spike. Max output stays within 102 points in data order, and None returns a 10-point window as
 * is.
 */
package com.ixvevio.data.numerics.pointresamplers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.model.SciListFactory;
import com.ixvevio.data.numerics.ResamplingMode;

import org.junit.Test;

public class PointResamplerTest {

    @Test
    public void reductionKeepsEachPixelsExtremesAndTheEnds() {
        final ISciList<Double> x = SciListFactory.create(Double.class, 1000);
        final ISciList<Double> y = SciListFactory.create(Double.class, 1000);
        for (int i = 0; i < 1000; i++) {
            x.add((double) i);
            y.add(i == 500 ? 99d : i == 501 ? -99d : Math.sin(i));
        }
        final IPointResampler resampler = NativePointResamplerFactory.instance().get(Double.class, Double.class);
        final Point2DSeries points = new Point2DSeries();

        resampler.execute(points, x, y, ResamplingMode.Auto, new IndexRange(0, 999), false, true, true, 100, 0, 1000);
        assertTrue(points.indices.size() <= 202);
        assertEquals(0, points.indices.get(0));
        assertEquals(999, points.indices.get(points.indices.size() - 1));
        assertEquals(99d, max(points), 0);

        resampler.execute(points, x, y, ResamplingMode.Max, new IndexRange(0, 999), false, true, true, 100, 0, 1000);
        assertTrue(points.indices.size() <= 102);
        for (int i = 1; i < points.indices.size(); i++) {
            assertTrue("data order", points.indices.get(i) > points.indices.get(i - 1));
        }

        resampler.execute(points, x, y, ResamplingMode.None, new IndexRange(10, 19), true, true, true, 100, 0, 1000);
        // The window 10..19 holds 10 points, and output index 9 holds the data at index 19.
        assertEquals(10, points.indices.size());
        assertEquals(10d, points.xValues.get(0), 0);
        assertEquals(Math.sin(19), points.yValues.get(9), 0);
    }

    /**
     * Largest y in the output, used to show the 99 spike survives reduction.
     */
    private static double max(Point2DSeries points) {
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < points.yValues.size(); i++) {
            max = Math.max(max, points.yValues.get(i));
        }
        return max;
    }
}
