/*
 * Checks an XYZ point series edited point by point, a uniform grid whose X and Z come from a start
 * and a step, and an ellipsoid whose ranges follow its radii. Values are read back through
 * toXyzDoubleValues and values(), ranges through assertRange, and the XYZ test also records the
 * update code that each edit sends to an observer.
 */
package com.ixvevio.charting3d.model.dataSeries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting3d.model.dataSeries.freeSurface.EllipsoidDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.grid.UniformGridDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.xyz.XyzDataSeries3D;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.IRange;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 3D data series keep their values and ranges and tell their observers which axes changed.
 */
public class DataSeries3DTest {
    /**
     * Copies just the first size() items, so assertArrayEquals compares the stored values and
     * nothing else in the backing array.
     */
    private static double[] values(DoubleValues values) {
        return Arrays.copyOf(values.getItemsArray(), values.size());
    }

    private static void assertRange(double min, double max, IRange<?> range) {
        assertEquals(min, range.getMinAsDouble(), 1e-9);
        assertEquals(max, range.getMaxAsDouble(), 1e-9);
    }

    @Test
    public void xyzPointsAreChangedTogetherAndObserversToldTheAxes() {
        final XyzDataSeries3D<Double, Double, Double> series = new XyzDataSeries3D<>(Double.class, Double.class, Double.class);
        final List<Integer> changes = new ArrayList<>();
        series.addObserver((dataSeries, update) -> changes.add(update));

        series.append(new Double[]{1d, 2d, 3d}, new Double[]{10d, 20d, 30d}, new Double[]{5d, 6d, 7d});
        series.insert(0, 0d, -10d, 4d);
        series.updateYAt(3, 99d);
        series.removeAt(1);

        // Traced: append gives X 1,2,3, Y 10,20,30 and Z 5,6,7; insert puts (0, -10, 4) first;
        // updateYAt(3) turns the 30 into 99; removeAt(1) drops (1, 10, 5), leaving X 0,2,3, Y
        // -10,20,99 and Z 4,6,7.
        assertEquals(3, series.getCount());
        assertRange(0, 3, series.getXRange());
        assertRange(-10, 99, series.getYRange());
        assertRange(4, 7, series.getZRange());
        // 7 = X | Y | Z, 2 = Y only
        assertEquals(Arrays.asList(7, 7, 2, 7), changes);

        final DoubleValues x = new DoubleValues(), y = new DoubleValues(), z = new DoubleValues();
        series.toXyzDoubleValues(x, y, z);
        assertArrayEquals(new double[]{0, 2, 3}, values(x), 0);
        assertArrayEquals(new double[]{-10, 20, 99}, values(y), 0);
    }

    @Test
    public void uniformGridPlacesItsRowsAndEndsItsRangesAtTheLastPoint() {
        // The sizes 3 and 2 give three points per row along X and two rows along Z.
        final UniformGridDataSeries3D<Double, Double, Double> grid = new UniformGridDataSeries3D<>(Double.class, Double.class, Double.class, 3, 2);
        grid.setStartX(10d);
        grid.setStepX(5d);
        grid.setStepZ(2d);
        grid.setRowAt(0, new Double[]{1d, 2d, 3d});
        grid.setRowAt(1, new Double[]{4d, 5d, 6d});

        final DoubleValues x = new DoubleValues(), y = new DoubleValues(), z = new DoubleValues();
        grid.toXyzDoubleValues(x, y, z);
        // X is 10 + 5 * column in each row, and Z is 2 * row from a start of 0.
        assertArrayEquals(new double[]{10, 15, 20, 10, 15, 20}, values(x), 0);
        assertArrayEquals(new double[]{1, 2, 3, 4, 5, 6}, values(y), 0);
        assertArrayEquals(new double[]{0, 0, 0, 2, 2, 2}, values(z), 0);
        assertEquals(6d, grid.getYValueAt(2, 1), 0);

        // The X range stops at 10 + 5 * (3 - 1) = 20, not one step beyond it, and Z stops at 2 *
        // (2 - 1) = 2.
        assertRange(10, 20, grid.getXRange());
        assertRange(0, 2, grid.getZRange());
        assertRange(1, 6, grid.getYRange());
    }

    @Test
    public void ellipsoidSpansItsRadii() {
        final EllipsoidDataSeries3D<Double> ellipsoid = new EllipsoidDataSeries3D<>(Double.class, 9, 9);
        ellipsoid.setA(2d);
        ellipsoid.setB(3d);
        ellipsoid.setC(4d);

        // Each range runs from minus to plus the radius set for that axis: A on X, B on Y and C on
        // Z.
        assertRange(-2, 2, ellipsoid.getXRange());
        assertRange(-3, 3, ellipsoid.getYRange());
        assertRange(-4, 4, ellipsoid.getZRange());
    }
}
