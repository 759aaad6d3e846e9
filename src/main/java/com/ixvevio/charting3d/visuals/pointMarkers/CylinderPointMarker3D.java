package com.ixvevio.charting3d.visuals.pointMarkers;

import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;

/**
 * A marker drawn as the engine's cylinder mesh.
 */
public class CylinderPointMarker3D extends BaseMeshPointMarker3D {
    public CylinderPointMarker3D() {
        // Mesh markers draw as InstancedMesh; the cylinder template selects the shape.
        super(IxveVioMeshTemplate.Cylinder);
    }
}
