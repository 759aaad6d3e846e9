package com.ixvevio.charting3d.visuals;

import com.ixvevio.charting3d.interop.IxveVio3DNative;

/**
 * Surface-level drawing of the 3D scene, done before the child entities draw: the engine's
 * default material is restored so that no entity inherits another's.
 */
class SurfaceRenderHelper {
    private final IxveVioSurface3D surface;

    SurfaceRenderHelper(IxveVioSurface3D surface) {
        this.surface = surface;
    }

    /**
     * Called before the child entities draw, and does nothing while the surface has no 3D
     * viewport.
     */
    void render() {
        if (surface.getViewport3D() != null) {
            IxveVio3DNative.setDefaultMaterial();
        }
    }
}
