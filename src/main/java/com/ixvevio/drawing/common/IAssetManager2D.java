package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.core.framework.IDisposable;

/**
 * Makes the pens, brushes, fonts and textures of one render context and keeps resources stored
 * under a ResourceId until they are disposed.
 */
public interface IAssetManager2D extends IDisposable {
    /**
     * AssetManagerBase makes this full opacity, 1.
     */
    IPen2D createPen(PenStyle penStyle);

    IPen2D createPen(PenStyle penStyle, float opacity);

    IBrush2D createBrush(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity);

    IFont createFont(FontStyle fontStyle);

    /**
     * AssetManagerBase passes the whole bitmap as the region.
     */
    IPixelTexture2D createTexture(Bitmap bitmap);

    IPixelTexture2D createTexture(Bitmap bitmap, RectF region);

    IPixelTexture2D createTexture(int width, int height);

    ICanvasTexture2D createCanvasTexture(int width, int height);

    /**
     * AssetManagerBase disposes a different resource already stored under the same id.
     */
    void storeResource(ResourceId resourceId, IDisposable resource);

    IDisposable getResource(ResourceId resourceId);

    void disposeResource(ResourceId resourceId);
}
