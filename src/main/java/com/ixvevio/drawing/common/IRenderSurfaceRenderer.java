package com.ixvevio.drawing.common;

/**
 * Draws the content of a render surface and follows its attach, detach and size changes.
 */
public interface IRenderSurfaceRenderer extends IDrawable {
    void onSurfaceAttached(IRenderSurface surface);

    void onSurfaceDetached(IRenderSurface surface);

    void onSurfaceSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
