/*
 * Holds four corners and one colour, and renders them through a new immediate-mode context on each
 * draw.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.charting3d.common.math.Point3D;

/**
 * A filled quad of one colour, drawn in immediate mode as two triangles.
 */
public class Quad {
    public int color;
    public final Point3D corner0 = new Point3D();
    public final Point3D corner1 = new Point3D();
    public final Point3D corner2 = new Point3D();
    public final Point3D corner3 = new Point3D();

    public void draw() {
        // A triangle fan turns corners 0,1,2,3 into triangles 0-1-2 and 0-2-3, so the corners must
        // go around the quad in order, not crosswise.
        final ImmediateMeshContext context = new ImmediateMeshContext(TSRRenderMode.TriangleFan);
        try {
            context.setVertexColor(color);
            for (Point3D corner : new Point3D[]{corner0, corner1, corner2, corner3}) {
                context.setVertex3(corner.x, corner.y, corner.z);
            }
        } finally {
            // Disposed in finally, so the context is released even if a vertex call throws.
            context.dispose();
        }
    }
}
