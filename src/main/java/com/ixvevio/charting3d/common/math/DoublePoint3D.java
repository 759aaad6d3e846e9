/*
 * A mutable point in data space. clear marks it as unset with NaN, so checks must use
 * Double.isNaN.
 */
package com.ixvevio.charting3d.common.math;

/**
 * A point in data values.
 */
public class DoublePoint3D {
    public double x, y, z;

    public void assign(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void clear() {
        assign(Double.NaN, Double.NaN, Double.NaN);
    }
}
