/*
 * A static-only lookup that forwards a template's id to the native layer; the private constructor
 * blocks instances.
 */
package com.ixvevio.charting3d.visuals.rendering;

import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.interop.TSRIndexedMesh;

/**
 * The engine's shared meshes.
 */
public final class AssetManager {
    private AssetManager() {
    }

    public static TSRIndexedMesh getMesh(IxveVioMeshTemplate template) {
        // Each call asks the native side again, and nothing is cached on the Java side.
        return IxveVio3DNative.getTemplateMesh(template.id);
    }
}
