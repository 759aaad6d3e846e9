/*
 * Non-instanced point mesh that draws points with a texture taken from a texture-based marker;
 * close only calls an empty dispose.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.charting3d.interop.SCRTPointsNonInstancedMesh;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseTexturePointMarker3D;

public class PointsMesh extends SCRTPointsNonInstancedMesh implements IPointsMesh {
    public PointsMesh(float pointsSize, BasePointMarker3D pointsMarker) {
        // The marker must be a BaseTexturePointMarker3D, and its texture is read once, at
        // construction.
        super(pointsSize, ((BaseTexturePointMarker3D) pointsMarker).getPointTexture().tsrTexture);
    }

    @Override
    public void dispose() {
    }

    @Override
    public final void close() throws Exception {
        dispose();
    }
}
