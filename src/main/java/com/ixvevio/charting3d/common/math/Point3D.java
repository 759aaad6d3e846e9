/*
 * A mutable float point in world space. clear sets every coordinate to NaN, so a cleared point
 * never compares equal, even to itself.
 */
package com.ixvevio.charting3d.common.math;

/**
 * A point in world coordinates.
 */
public class Point3D {
    public float x, y, z;

    public void assign(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void assign(Point3D other) {
        assign(other.x, other.y, other.z);
    }

    public void clear() {
        assign(Float.NaN, Float.NaN, Float.NaN);
    }
}
