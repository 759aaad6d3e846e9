/*
 * Holds a point's x and y and serves as the grid map key; two points are equal only when both
 * coordinates are exactly equal.
 */
package com.selmeto.uartapplication.mapper;

/** For grid key */
public class Vector2D {
    public double x, y;
    public Vector2D(){}
    public Vector2D(double x, double y){
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof Vector2D)) return false;

        Vector2D op = (Vector2D) obj;
        if (this.x != op.x || this.y != op.y) return false;

        return true;
    }

    @Override
    public int hashCode() {
       // Built only from the truncated integer parts, so equal points always hash alike and points
       // sharing those integer parts share a hash.
       return (((int) this.x + 589) << 32) * 31 + ((int) this.y << 32);
    }
}
