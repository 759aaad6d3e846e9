/*
 * Declares the camera that the renderer moves and reads each frame. IxveVio3DRenderer.onDrawFrame
 * calls update on it, if a camera is set, after the axes and series have been updated and before
 * the viewport draws. The setters for position, target, orbital angles, radius and clip planes,
 * and the zoom-to-fit calls, only declare state here; how they affect one another is up to the
 * implementing class.
 */
package com.ixvevio.charting3d.visuals.camera;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;

/**
 * A camera looking at the 3D scene: position, target, orbit, projection and zoom to fit.
 */
public interface ICameraController extends IServiceProvider, IAttachable, IInvalidatableElement, ISuspendable {
    Vector3 getPosition();

    void setPosition(Vector3 value);

    Vector3 getTarget();

    void setTarget(Vector3 value);

    Vector3 getUp();

    Vector3 getForward();

    Vector3 getSide();

    float getFieldOfView();

    void setFieldOfView(float value);

    float getNearClip();

    void setNearClip(float value);

    float getFarClip();

    void setFarClip(float value);

    float getOrbitalYaw();

    void setOrbitalYaw(float value);

    float getOrbitalPitch();

    void setOrbitalPitch(float value);

    float getRadius();

    void setRadius(float value);

    float getAspectRatio();

    void setAspectRatio(float value);

    CameraProjectionMode getProjectionMode();

    void setProjectionMode(CameraProjectionMode value);

    float getOrthoWidth();

    void setOrthoWidth(float value);

    float getOrthoHeight();

    void setOrthoHeight(float value);

    boolean getZoomToFitOnAttach();

    void setZoomToFitOnAttach(boolean value);

    float getZoomToFitScaleFactor();

    void setZoomToFitScaleFactor(float value);

    void setPositionAndTarget(Vector3 position, Vector3 target);

    /**
     * The projection can be switched by these two calls or by setProjectionMode.
     */
    void toOrthogonal();

    void toPerspective();

    /**
     * Receives the same RenderPassState3D the axes and series just wrote into, so the viewport
     * size it holds is the current frame's.
     */
    void update(RenderPassState3D renderPassState);

    float calculateRadiusAndTargetToFit(Vector3 target);

    void zoomToFit();

    void zoomToFit(Vector3 resetPosition);

    void animateZoomToFit(long duration);

    void animateZoomToFit(Vector3 resetPosition, long duration);

    void animate(Vector3 endPosition, Vector3 endTarget, long duration);

    void setCameraUpdateListener(ICameraUpdateListener cameraUpdateListener);
}
