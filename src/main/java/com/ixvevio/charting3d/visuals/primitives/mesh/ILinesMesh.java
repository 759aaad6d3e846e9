package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.core.framework.IDisposable;

/**
 * A mesh of lines: vertices in pairs, each with the colour set before it.
 */
public interface ILinesMesh extends IDisposable {
    /**
     * The colour applies to the vertices set after it, until it is changed.
     */
    void setVertexColor(int color);

    void setVertex3(float x, float y, float z);

    void freeze();

    void draw();
}
