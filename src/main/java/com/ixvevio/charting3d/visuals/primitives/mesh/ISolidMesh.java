/*
 * The filled-triangle counterpart of ILinesMesh, adding a four-component vertex and a single
 * opacity for the whole mesh.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.core.framework.IDisposable;

/**
 * A mesh of filled triangles.
 */
public interface ISolidMesh extends IDisposable {
    /**
     * Takes a fourth component w beside x, y and z.
     */
    void setVertex4(float x, float y, float z, float w);

    void setOpacity(float opacity);

    void setVertexColor(int color);

    void setVertex3(float x, float y, float z);

    void freeze();

    void draw();
}
