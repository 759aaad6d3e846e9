/*
 * Gives the engine's vector Java value semantics: equality and hashing use the three components,
 * and the length is the engine's magnitude.
 */
package com.ixvevio.charting3d.common.math;

import com.ixvevio.charting3d.interop.TSRVector3;

/**
 * A 3D vector of the engine, compared by its components.
 */
public class Vector3 extends TSRVector3 {
    public Vector3() {
        super();
    }

    public Vector3(float x, float y, float z) {
        super(x, y, z);
    }

    public float getLength() {
        return mag();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TSRVector3)) return false;
        final TSRVector3 v = (TSRVector3) o;
        // Any TSRVector3 with the same three components compares equal, not only a Vector3.
        return getX() == v.getX() && getY() == v.getY() && getZ() == v.getZ();
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{getX(), getY(), getZ()});
    }

    @Override
    public String toString() {
        return "(" + getX() + ", " + getY() + ", " + getZ() + ")";
    }
}
