/*
 * Implements ISolidMesh with empty method bodies. The strip flag, vertices, colours and opacity
 * passed in are not stored, and freeze and draw do no work.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.core.framework.DisposableBase;

public class SolidMesh extends DisposableBase implements ISolidMesh {
    public SolidMesh(boolean isTriangleStripes) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setVertex4(float x, float y, float z, float w) {
    }

    @Override
    public void setOpacity(float opacity) {
    }

    @Override
    public void setVertexColor(int color) {
    }

    @Override
    public void setVertex3(float x, float y, float z) {
    }

    @Override
    public void freeze() {
    }

    @Override
    public void draw() {
    }
}
