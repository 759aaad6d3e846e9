package com.ixvevio.charting3d.visuals.rendering;

/**
 * The engine's template meshes; id is the number IxveVio3DNative.getTemplateMesh takes.
 */
public enum IxveVioMeshTemplate {
    /**
     * The ids are explicit, so the constants can be reordered without changing what the native
     * side receives.
     */
    Cube(0), Cylinder(1), Pyramid(2), Sphere(3);

    final int id;

    IxveVioMeshTemplate(int id) {
        this.id = id;
    }
}
