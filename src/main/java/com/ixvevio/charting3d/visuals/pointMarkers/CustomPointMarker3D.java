/*
 * Point marker textured with a caller-supplied bitmap. It keeps the result of Bitmap.createBitmap
 * on that bitmap and builds its texture from it with Texture2D.fromBitmap.
 */
package com.ixvevio.charting3d.visuals.pointMarkers;

import android.graphics.Bitmap;

import com.ixvevio.charting3d.visuals.rendering.Texture2D;

public class CustomPointMarker3D extends BaseTexturePointMarker3D {
    private final Bitmap textureBitmap;

    public CustomPointMarker3D(Bitmap bitmap) {
        textureBitmap = Bitmap.createBitmap(bitmap);
    }

    @Override
    protected Texture2D getPointTextureInternal() {
        return Texture2D.fromBitmap(textureBitmap);
    }
}
