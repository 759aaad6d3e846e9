package com.ixvevio.charting3d.visuals.pointMarkers;

/**
 * How a 3D point marker is drawn: single pixels, textured quads or mesh instances.
 */
public enum MarkerType {
    /**
     * The pixel, texture and mesh marker bases pass one of these to the base constructor.
     */
    Pixel, TexturedQuad, InstancedMesh
}
