/*
 * Primitive kinds for immediate-mode drawing, each paired with the integer code that
 * ImmediateMeshContext passes to the native begin call.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

public enum TSRRenderMode {
    Triangles(1),
    TriangleFan(2),
    TriangleStrip(3),
    LineStrip(4),
    LineList(5),
    Points(6),
    LinePathList(7),
    TriPatchList(8),
    QuadPatchList(9);

    TSRRenderMode(int nativeRenderMode) {
        this.nativeMode = nativeRenderMode;
    }

    final int nativeMode;
}
