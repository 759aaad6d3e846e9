package com.ixvevio.charting3d.visuals.renderableSeries.data;

import com.ixvevio.charting3d.visuals.rendering.Texture2D;

/**
 * The colours of a surface mesh, given as a texture of the requested size.
 */
public abstract class MeshColorPalette {
    public abstract Texture2D getTexture(int width, int height);
}
