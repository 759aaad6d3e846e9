/*
 * Declares the viewport the renderer reads each frame. Its width, height and vertex-texture
 * support are copied into RenderPassState3D before the axes and series update, and drawFrame then
 * renders with that state.
 */
package com.ixvevio.charting3d.visuals.rendering;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.interop.SCRTSceneWorld;
import com.ixvevio.charting3d.visuals.primitives.IEntityIdProvider;
import com.ixvevio.core.framework.IDisposable;

/**
 * The 3D viewport: the native world, its size, the entity ids and the frame drawing.
 */
public interface IViewport3D extends IDisposable {
    boolean isVertexTexturesSupported();

    IEntityIdProvider getIdProvider();

    boolean getIsLeftHandedCoordinateSystem();

    void setIsLeftHandedCoordinateSystem(boolean isLeftHandedCoordinateSystem);

    boolean getIsFpsCounterVisible();

    void setIsFpsCounterVisible(boolean isFpsCounterVisible);

    boolean getIsXyzGizmoVisible();

    void setIsXyzGizmoVisible(boolean isXyzGizmoVisible);

    /**
     * Called once per frame after the camera update; the errors in the state are logged only after
     * it returns.
     */
    void drawFrame(RenderPassState3D renderPassState);

    int getViewportWidth();

    int getViewportHeight();

    Vector3 getWorldDimensions();

    SCRTSceneWorld getWorld();
}
