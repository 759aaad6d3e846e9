/*
 * Clips line segments in place to a rectangle with the Cohen-Sutherland method. clip computes a
 * 4-bit outcode for each endpoint. clipSegment then repeatedly moves an outside endpoint onto the
 * edge its outcode names and recomputes that outcode. It stops when both endpoints are inside or
 * both lie beyond the same side. Coordinates are y-down like RectF, so top is the smaller y.
 */
package com.ixvevio.drawing.utility;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ixvevio.core.common.Size;

public final class CohenSutherlandLineClipper {
    /**
     * Held by reference, so changing this RectF changes the bounds for later clips; the Size
     * constructor builds its own.
     */
    public final RectF clipBounds;

    public CohenSutherlandLineClipper(RectF clipBounds) {
        this.clipBounds = clipBounds;
    }

    public CohenSutherlandLineClipper(final Size size) {
        this(new RectF(0, 0, size.width, size.height));
    }

    public final boolean clip(PointF start, PointF end) {
        int outcodeStart = this.computeOutcode(start.x, start.y);
        int outcodeEnd = this.computeOutcode(end.x, end.y);

        // Returns true with start and end moved inside when part of the segment is visible.
        // Returns false on rejection, and by then an endpoint may already have been moved.
        return this.clipSegment(start, end, outcodeStart, outcodeEnd);
    }

    private boolean clipSegment(PointF start, PointF end, int outcodeStart, int outcodeEnd) {
        if (outcodeStart == 0 && outcodeEnd == 0) {
            return true;
        } else {
            // intersections are always computed against the original segment
            double x0 = start.x;
            // x0 and y0 hold the start and end x, x1 and y1 the start and end y; each edge
            // intersection interpolates along that line.
            double x1 = start.y;
            double y0 = end.x;
            double y1 = end.y;

            boolean accept = false;

            while ((outcodeStart | outcodeEnd) != 0) {
                // Both endpoints beyond the same edge means no part of the segment can be visible.
                if ((outcodeStart & outcodeEnd) != 0) {
                    accept = false;
                    break;
                }

                // The start is moved first while it is outside. Edges are tried top, bottom,
                // right, then left, and a nonzero outcode sets one of them, so NaN never survives.
                int outcode = outcodeStart != 0 ? outcodeStart : outcodeEnd;
                double x = Double.NaN;
                double y = Double.NaN;

                if ((outcode & 8) != 0) {
                    x = x0 + (y0 - x0) * (clipBounds.top - x1) / (y1 - x1);
                    y = clipBounds.top;
                } else if ((outcode & 4) != 0) {
                    x = x0 + (y0 - x0) * (clipBounds.bottom - x1) / (y1 - x1);
                    y = clipBounds.bottom;
                } else if ((outcode & 2) != 0) {
                    y = x1 + (y1 - x1) * (clipBounds.right - x0) / (y0 - x0);
                    x = clipBounds.right;
                } else if ((outcode & 1) != 0) {
                    // Example: bounds 0,0,100,100, start (-50,50), end (50,50); start has outcode
                    // 1, so y = 50 + 0 = 50 and x = 0, start becomes (0,50), both codes are 0 and
                    // the loop ends accepting.
                    y = x1 + (y1 - x1) * (clipBounds.left - x0) / (y0 - x0);
                    x = clipBounds.left;
                }

                final float xf = (float) x;
                final float yf = (float) y;

                if (outcode == outcodeStart) {
                    start.set(xf, yf);
                    outcodeStart = this.computeOutcode(xf, yf);
                } else {
                    end.set(xf, yf);
                    outcodeEnd = this.computeOutcode(xf, yf);
                }

                accept = true;
            }

            return accept;
        }
    }

    /**
     * Bits are 1 left, 2 right, 4 below bottom and 8 above top. Points on an edge count as inside,
     * and corner regions combine two bits, such as 9 for above-left.
     */
    final byte computeOutcode(float x, float y) {
        byte code = 0;

        if (x < clipBounds.left) {
            code = 1;
        } else if (x > clipBounds.right) {
            code = 2;
        }

        if (y > clipBounds.bottom) {
            code |= 4;
        } else if (y < clipBounds.top) {
            code |= 8;
        }

        return code;
    }
}
