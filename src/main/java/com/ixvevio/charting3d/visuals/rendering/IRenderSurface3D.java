package com.ixvevio.charting3d.visuals.rendering;

/**
 * The view the 3D scene is drawn in: it owns the viewport and runs the renderer's frames.
 */
public interface IRenderSurface3D {
    /**
     * The renderer casts this viewport to NativeViewport3D, so a surface used with it must return
     * one.
     */
    IViewport3D getViewport();

    /**
     * The surface runs frames only while a renderer is set.
     */
    void setRenderer(IxveVio3DRenderer renderer);

    /**
     * This may be called from the renderer's size change to schedule a redraw at the new size.
     */
    void invalidateElement();
}
