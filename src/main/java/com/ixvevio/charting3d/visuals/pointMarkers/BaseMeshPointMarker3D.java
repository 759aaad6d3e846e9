/*
 * Ties a marker to one of the engine's template meshes. The constructor fixes the InstancedMesh
 * type and the template for good.
 */
package com.ixvevio.charting3d.visuals.pointMarkers;

import com.ixvevio.charting3d.interop.TSRIndexedMesh;
import com.ixvevio.charting3d.visuals.rendering.AssetManager;
import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;

/**
 * A marker drawn as instances of one of the engine's template meshes.
 */
public abstract class BaseMeshPointMarker3D extends BasePointMarker3D {
    private final IxveVioMeshTemplate meshTemplate;

    protected BaseMeshPointMarker3D(IxveVioMeshTemplate meshTemplate) {
        super(MarkerType.InstancedMesh);
        this.meshTemplate = meshTemplate;
    }

    /**
     * Nothing is cached here: each call goes through AssetManager, which asks the native side by
     * the template's id.
     */
    public TSRIndexedMesh getPointsMesh() {
        return AssetManager.getMesh(meshTemplate);
    }
}
