package com.ixvevio.charting3d.visuals.pointMarkers;

import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;

/**
 * A marker drawn as the engine's sphere mesh.
 */
public class SpherePointMarker3D extends BaseMeshPointMarker3D {
    public SpherePointMarker3D() {
        // Mesh markers draw as InstancedMesh; the sphere template selects the shape.
        super(IxveVioMeshTemplate.Sphere);
    }
}
