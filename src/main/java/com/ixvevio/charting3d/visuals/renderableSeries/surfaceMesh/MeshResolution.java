/*
 * Maps each resolution choice to the integer factor handed to the native mesh.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh;

public enum MeshResolution {
    x1(1), x2(2), x4(4);

    final int nativeMeshResolution;

    MeshResolution(int x) {
        nativeMeshResolution = x;
    }
}
