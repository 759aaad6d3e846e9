package com.ixvevio.charting3d.visuals.pointMarkers;

import com.ixvevio.charting3d.visuals.rendering.Texture2D;

/**
 * A marker drawn as a textured quad; the texture is made once, on first use.
 */
public abstract class BaseTexturePointMarker3D extends BasePointMarker3D {
    private Texture2D pointTexture;

    protected BaseTexturePointMarker3D() {
        super(MarkerType.TexturedQuad);
    }

    /**
     * Built on the first call and reused afterwards. If getPointTextureInternal returns null, the
     * next call tries again.
     */
    public final Texture2D getPointTexture() {
        if (pointTexture == null) {
            pointTexture = getPointTextureInternal();
        }
        return pointTexture;
    }

    protected abstract Texture2D getPointTextureInternal();
}
