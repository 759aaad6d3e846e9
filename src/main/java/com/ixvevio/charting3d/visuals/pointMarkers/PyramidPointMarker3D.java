package com.ixvevio.charting3d.visuals.pointMarkers;

import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;

/**
 * A marker drawn as the engine's pyramid mesh.
 */
public class PyramidPointMarker3D extends BaseMeshPointMarker3D {
    public PyramidPointMarker3D() {
        // Mesh markers draw as InstancedMesh; the pyramid template selects the shape.
        super(IxveVioMeshTemplate.Pyramid);
    }
}
