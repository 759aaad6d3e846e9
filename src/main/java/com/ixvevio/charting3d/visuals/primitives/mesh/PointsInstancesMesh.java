/*
 * Instanced point mesh that takes its per-point geometry from the marker's own mesh and draws it
 * with the native lit models shader.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.charting3d.interop.SCRTPointsInstancesMesh;
import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseMeshPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;

public class PointsInstancesMesh extends SCRTPointsInstancesMesh implements IPointsMesh {
    public PointsInstancesMesh(float pointSize, BasePointMarker3D pointMarker) {
        // The marker must be a BaseMeshPointMarker3D; beginPoints sends only InstancedMesh markers
        // here.
        super(pointSize, ((BaseMeshPointMarker3D) pointMarker).getPointsMesh());
    }

    @Override
    public void dispose() {
    }

    @Override
    public final void close() throws Exception {
        dispose();
    }

    @Override
    public void draw() {
        super.draw(IxveVio3DNative.getModelsLitShader(), true);
    }
}
