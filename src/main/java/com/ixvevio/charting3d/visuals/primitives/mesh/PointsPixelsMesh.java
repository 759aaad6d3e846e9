/*
 * Non-instanced point mesh that BaseSceneEntity.beginPoints creates for Pixel markers; close only
 * calls an empty dispose.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.charting3d.interop.SCRTPointsNonInstancedMesh;
import com.ixvevio.charting3d.interop.TSRTexture;

public class PointsPixelsMesh extends SCRTPointsNonInstancedMesh implements IPointsMesh {
    public PointsPixelsMesh(float pointSize, TSRTexture pointsTexture) {
        super(pointSize, pointsTexture);
    }

    public PointsPixelsMesh() {
        // The no-argument form passes size 0 and a null texture, since Pixel markers supply
        // neither.
        this(0, null);
    }

    @Override
    public void dispose() {
    }

    @Override
    public final void close() throws Exception {
        dispose();
    }
}
