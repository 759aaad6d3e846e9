package com.ixvevio.charting3d.visuals.pointMarkers;

import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;

/**
 * A marker drawn as the engine's cube mesh.
 */
public class CubePointMarker3D extends BaseMeshPointMarker3D {
    public CubePointMarker3D() {
        // Mesh markers draw as InstancedMesh; the cube template selects the shape.
        super(IxveVioMeshTemplate.Cube);
    }
}
