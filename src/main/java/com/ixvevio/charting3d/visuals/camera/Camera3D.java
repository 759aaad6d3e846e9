/*
 * Models an orbiting 3D camera: it keeps position, target, pitch and yaw angles, clip planes,
 * field of view, projection mode and ortho size, and copies them to a native camera on every
 * render pass. Setters that move position or target recompute the angles from the new forward
 * direction. The yaw, pitch and radius setters instead rebuild the position from the angles and a
 * distance, so both forms stay in step. attachTo must run before update can sync anything: it
 * fetches the surface and native camera, attaches the animator, and can arm a one-shot zoom-to-fit
 * that the next update performs. Timed moves go through an ICameraAnimator, which drives
 * setPositionAndTarget.
 */
package com.ixvevio.charting3d.visuals.camera;

import android.graphics.PointF;

import com.ixvevio.charting3d.common.math.BoundingBoxUtil;
import com.ixvevio.charting3d.common.math.Math3D;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.interop.TSRCamera;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.InvalidatableElementCallback;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.core.utility.IxveVioDebugLogger;

public class Camera3D implements ICameraController {
    static { NativeLibraryHelper.tryLoadCharting3DLibrary(); }
    private static String logTag = Camera3D.class.getSimpleName();

    /**
     * Built around this camera and handed to every smart property in the constructor.
     */
    private final InvalidatableElementCallback invalidateCallback;

    //region Camera properties (specification)
    private final Vector3 target;
    private final Vector3 position;
    /**
     * x holds the pitch and y holds the yaw, both in degrees; they are converted to radians only
     * in syncToTsrCamera.
     */
    private final PointF orbitalAngles;

    /**
     * Both ortho sizes get weak values from the viewport size on each update, while the public
     * setters assign strong values.
     */
    private final SmartPropertyFloat orthoHeight;
    private final SmartPropertyFloat orthoWidth;

    private final SmartPropertyFloat aspectRatio;
    private final SmartPropertyFloat farClip;
    private final SmartPropertyFloat nearClip;
    private final SmartPropertyFloat fieldOfView;

    private final SmartProperty<CameraProjectionMode> projectionMode;

    /**
     * When true, attachTo arms pendingZoomToFit so that the next update frames the world.
     */
    private boolean zoomToFitOnAttach;
    //endregion

    //region World up vector (not exposed)
    private final Vector3 worldUp;
    //endregion

    //region Temporary vectors (used to prevent reallocation)
    private final Vector3 crossTemp;
    /**
     * getUp, getForward and getSide return these shared instances, so callers must copy a result
     * before calling again. setRadius scales forwardTemp in place.
     */
    private final Vector3 upTemp;
    private final Vector3 forwardTemp;
    private final Vector3 sideTemp;
    private final Vector3 radiusTemp;
    //endregion

    //region Attachable
    private final AttachableServiceContainer services;
    /**
     * Set in attachTo and cleared in detach; both are null while the camera is detached.
     */
    private IIxveVioSurface3D surface3D;
    private TSRCamera tsrCamera;
    //endregion

    //region Other fields
    private volatile boolean pendingZoomToFit = false;
    /**
     * Multiplier passed to calculateCameraDistance; values above 1 leave a margin around the
     * fitted world.
     */
    private float zoomToFitScaleFactor = 1.2f;

    private ICameraAnimator cameraAnimator;

    /**
     * A single listener, called at the end of every update; null disables it.
     */
    private ICameraUpdateListener cameraUpdateListener = null;
    //endregion

    public Camera3D() {
        this.invalidateCallback = new InvalidatableElementCallback(this);

        this.target = new Vector3(0f, 0f, 0f);
        // With the target at the origin, this default starts the camera about sqrt(300² + 100² +
        // 300²) ≈ 435.9 units from the target.
        this.position = new Vector3(-300f, 100f, -300f);
        this.orbitalAngles = new PointF(45f, 45f);

        this.orthoHeight = new SmartPropertyFloat(this.invalidateCallback, 400f);
        this.orthoWidth = new SmartPropertyFloat(this.invalidateCallback, 600f);
        // 600 / 400 = 1.5, the same ratio as the default ortho width and height.
        this.aspectRatio = new SmartPropertyFloat(this.invalidateCallback, 600f/400f);
        this.farClip = new SmartPropertyFloat(this.invalidateCallback, 4000f);
        this.nearClip = new SmartPropertyFloat(this.invalidateCallback, 1f);
        this.fieldOfView = new SmartPropertyFloat(this.invalidateCallback, 60f);
        this.projectionMode = new SmartProperty<>(this.invalidateCallback, CameraProjectionMode.Perspective);
        this.zoomToFitOnAttach = true;

        // Initialise the world up vector as the global up vector
        this.worldUp = new Vector3(0f, 1f, 0f);

        this.crossTemp = new Vector3();
        this.upTemp = new Vector3();
        this.forwardTemp = new Vector3();
        this.sideTemp = new Vector3();
        this.radiusTemp = new Vector3();

        this.services = new AttachableServiceContainer();
        // Registers the camera as ICameraController, which is where CameraAnimator.attachTo looks
        // it up.
        this.services.registerService(ICameraController.class, this);

        // At this point the camera has no parent yet; attachTo attaches the animator again once
        // one exists.
        this.setCameraAnimator(new CameraAnimator());
    }

    @Override public final IServiceContainer getServices() {
        return this.services;
    }

    public final ICameraAnimator getCameraAnimator() { return this.cameraAnimator; }
    /**
     * A null animator is rejected by Guard. Passing the current instance does nothing. Otherwise
     * the old animator is detached before the new one is attached.
     */
    public final void setCameraAnimator(final ICameraAnimator cameraAnimator) {
        final ICameraAnimator currentCameraAnimator = this.cameraAnimator;

        Guard.notNull(cameraAnimator, "CameraAnimator should not be null.");

        if (currentCameraAnimator == cameraAnimator) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, currentCameraAnimator);

        this.cameraAnimator = cameraAnimator;

        AttachableHelper.tryAttachTo(this, this.cameraAnimator);

        this.invalidateElement();
    }

    @Override
    public final Vector3 getPosition() {
        return this.position;
    }

    @Override
    public final void setPosition(final Vector3 value) {
        // Returns early when nothing changed, which skips both the angle recomputation and the
        // redraw request.
        if(this.position.equals(value)) {
            return;
        }

        this.position.assign(value);
        // Derives the pitch and yaw from the new direction of view so that later orbit calls start
        // from this position.
        Math3D.directionToPitchAndYaw(this.getForward(), this.orbitalAngles);
        this.invalidateElement();
    }

    @Override
    public final Vector3 getTarget() {
        return this.target;
    }

    @Override
    public void setTarget(final Vector3 value) {
        if(this.target.equals(value)) {
            return;
        }

        this.target.assign(value);
        Math3D.directionToPitchAndYaw(this.getForward(), this.orbitalAngles);
        this.invalidateElement();
    }

    @Override
    public final Vector3 getUp() {
        final Vector3 forward = this.getForward();

        // Crossing forward with the world up and then crossing the result with forward keeps the
        // part of world up that is perpendicular to forward. For example, forward (0,0,1) gives
        // (-1,0,0) and then (0,1,0).
        this.crossTemp.cross(forward, this.worldUp);
        this.upTemp.cross(this.crossTemp, forward);
        this.upTemp.normalize();

        return this.upTemp;
    }

    @Override
    public final Vector3 getForward() {
        this.forwardTemp.subtract(this.target, this.position);
        this.forwardTemp.normalize();

        return this.forwardTemp;
    }

    @Override
    public final Vector3 getSide() {
        final Vector3 forward = this.getForward();
        final Vector3 up = this.getUp();

        // The side vector is up × forward. It depends on getForward and getUp, and both of those
        // write into forwardTemp.
        this.sideTemp.cross(up, forward);
        this.sideTemp.normalize();

        return this.sideTemp;
    }

    @Override
    public final float getFieldOfView() {
        return this.fieldOfView.getValue();
    }

    @Override
    public void setFieldOfView(final float value) {
        // The field of view is in degrees here and is converted to radians when it is copied to
        // the native camera.
        this.fieldOfView.setStrongValue(value);
    }

    @Override
    public final float getNearClip() {
        return this.nearClip.getValue();
    }

    @Override
    public void setNearClip(final float value) {
        this.nearClip.setStrongValue(value);
    }

    @Override
    public float getFarClip() {
        return this.farClip.getValue();
    }

    @Override
    public final void setFarClip(final float value) {
        this.farClip.setStrongValue(value);
    }

    @Override
    public final float getOrbitalYaw() {
        return this.orbitalAngles.y;
    }

    @Override
    public final void setOrbitalYaw(final float value) {
        // Float.compare is an exact test: NaN equals NaN, but 0.0f and -0.0f count as different.
        if (Float.compare(this.orbitalAngles.y, value) == 0) {
            return;
        }

        this.orbitalAngles.y = value;

        // Calculate the direction vector (this vector originates at the camera position and points to the camera target)
        // This will change if yaw changes
        Math3D.pitchAndYawToDirection(this.orbitalAngles.x, this.orbitalAngles.y, this.forwardTemp);
        // The radius is measured before the position moves, so the camera swings around the target
        // at the same distance. Position = target − direction × radius.
        this.forwardTemp.multiplyBy(this.getRadius());
        this.position.subtract(this.target, this.forwardTemp);

        this.invalidateElement();
    }

    @Override
    public final float getOrbitalPitch() {
        return this.orbitalAngles.x;
    }

    @Override
    public final void setOrbitalPitch(final float value) {
        if (Float.compare(this.orbitalAngles.x, value) == 0) {
            return;
        }

        // Pitch changes follow the same orbit rebuild as yaw changes, keeping the current
        // distance.
        this.orbitalAngles.x = value;

        // Calculate the direction vector (this vector originates at the camera position and points to the camera target)
        // This will change if pitch changes
        Math3D.pitchAndYawToDirection(this.orbitalAngles.x, this.orbitalAngles.y, this.forwardTemp);
        this.forwardTemp.multiplyBy(this.getRadius());
        this.position.subtract(this.target, this.forwardTemp);

        this.invalidateElement();
    }

    @Override
    public final float getRadius() {
        // The distance from the camera to its target.
        this.radiusTemp.subtract(this.target, this.position);

        return this.radiusTemp.getLength();
    }

    @Override
    public final void setRadius(final float value) {
        // Clamp to a minimum value of 1.0f
        final float radius = (value <= 1.0f) ? 1.0f : value;

        // The camera slides along its current line of sight. For example, a value of 500 puts it
        // 500 units from the target, and 0.5 is clamped to 1. Unlike the other setters, this one
        // has no early return, so it always requests a redraw.
        final Vector3 forward = this.getForward();
        forward.multiplyBy(radius);

        this.position.subtract(this.target, forward);

        this.invalidateElement();
    }

    @Override
    public final float getAspectRatio() {
        return this.aspectRatio.getValue();
    }

    @Override
    public final void setAspectRatio(final float value) {
        // Also rescales the ortho width to keep the same ratio. For example, a height of 400 and a
        // value of 2 give a width of 800.
        this.aspectRatio.setStrongValue(value);

        // Sets the width according to the aspect ratio
        this.setOrthoWidth(this.getOrthoHeight() * value);
    }

    @Override
    public final CameraProjectionMode getProjectionMode() {
        return this.projectionMode.getValue();
    }

    @Override
    public final void setProjectionMode(final CameraProjectionMode value) {
        this.projectionMode.setStrongValue(value);
    }

    @Override
    public final float getOrthoWidth() {
        return this.orthoWidth.getValue();
    }

    @Override
    public final void setOrthoWidth(final float value) {
        this.orthoWidth.setStrongValue(value);
    }

    @Override
    public final float getOrthoHeight() {
        return this.orthoHeight.getValue();
    }

    @Override
    public final void setOrthoHeight(final float value) {
        this.orthoHeight.setStrongValue(value);
    }

    @Override
    public final boolean getZoomToFitOnAttach() {
        return this.zoomToFitOnAttach;
    }

    @Override
    public final void setZoomToFitOnAttach(final boolean value) {
        this.zoomToFitOnAttach = value;
    }

    @Override
    public final float getZoomToFitScaleFactor() {
        return this.zoomToFitScaleFactor;
    }

    @Override
    public final void setZoomToFitScaleFactor(final float value) {
        this.zoomToFitScaleFactor = value;
    }

    @Override
    public void setPositionAndTarget(final Vector3 position, final Vector3 target) {
        if(this.position.equals(position) && this.target.equals(target)) {
            return;
        }

        this.target.assign(target);
        this.position.assign(position);

        Math3D.directionToPitchAndYaw(this.getForward(), this.orbitalAngles);
        this.invalidateElement();
    }

    @Override
    public final void toOrthogonal() {
        // While suspended, invalidateElement returns early, so the three property changes below do
        // not each request a redraw.
        final IUpdateSuspender suspender = this.suspendUpdates();
        try {
            // The radius is read before any change. The ortho width becomes the camera distance,
            // and the height is width / aspect: 435.9 / 1.5 ≈ 290.6.
            final float radius = this.getRadius();

            this.setProjectionMode(CameraProjectionMode.Orthogonal);
            this.setOrthoWidth(radius);
            this.setOrthoHeight(radius / this.getAspectRatio());
        } finally {
            suspender.dispose();
        }
    }

    @Override
    public final void toPerspective() {
        final IUpdateSuspender suspender = this.suspendUpdates();
        try {
            this.setProjectionMode(CameraProjectionMode.Perspective);
            // Reverses toOrthogonal by turning the ortho width back into a camera distance. For
            // example, a width of 435.9 restores a radius of 435.9.
            this.setRadius(this.getOrthoWidth());
        } finally {
            suspender.dispose();
        }
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public void decrementSuspend() { }

    @Override
    public void resumeUpdates(final IUpdateSuspender suspender) {
        // Requests a single redraw after a suspension ends. That request is still dropped if the
        // camera remains suspended.
        this.invalidateElement();
    }

    @Override
    public void attachTo(final IServiceContainer parentServices) {
        // The service container is attached first, before the surface and native camera are looked
        // up.
        this.services.attachTo(parentServices);

        this.surface3D = parentServices.getService(IIxveVioSurface3D.class);
        // The parent container must provide IIxveVioSurface3D, because its viewport supplies the
        // native camera.
        this.tsrCamera = this.surface3D.getViewport3D().getWorld().getMainCamera();

        // Attaches the animator now that the camera has a parent.
        AttachableHelper.tryAttachTo(this, this.cameraAnimator);

        if(this.getZoomToFitOnAttach()) {
            // The zoom is deferred to update, which first sets the aspect ratio from the real
            // viewport that the fit calculation uses.
            this.pendingZoomToFit = true;
        }
    }

    @Override
    public void detach() {
        // The animator is detached before the references are cleared; CameraAnimator.detach
        // cancels any running animation.
        AttachableHelper.tryDetach(this.cameraAnimator);

        this.surface3D = null;
        this.tsrCamera = null;
        this.services.detach();
    }

    @Override
    public final boolean isAttached() {
        return this.services.isAttached();
    }

    @Override
    public void invalidateElement() {
        // While suspended, the call is logged and ignored, so no redraw is requested.
        if (this.getIsSuspended()) {
            IxveVioDebugLogger.instance().writeLine(logTag, "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }

        // Reads the field once so that the null check and the call use the same reference.
        final IIxveVioSurface3D surface3D = this.surface3D;
        if (surface3D != null) {
            surface3D.invalidateElement();
        }
    }

    @Override
    public void update(final RenderPassState3D renderPassState) {
        final float viewportWidth = renderPassState.viewportWidth;
        final float viewportHeight = renderPassState.viewportHeight;

        this.orthoWidth.setWeakValue(viewportWidth);
        this.orthoHeight.setWeakValue(viewportHeight);
        // For example, a 600 × 400 viewport gives 1.5. A zero height produces an infinite or NaN
        // float rather than an exception.
        this.aspectRatio.setWeakValue(viewportWidth / viewportHeight);

        // The flag is cleared in finally, so a zoom that throws is not retried on every pass.
        if (this.pendingZoomToFit) {
            try {
                this.zoomToFit();
            } finally {
                this.pendingZoomToFit = false;
            }
        }

        // Runs after the zoom, so the native camera receives the fitted position in the same pass.
        syncToTsrCamera();

        final ICameraUpdateListener cameraUpdateListener = this.cameraUpdateListener;
        if(cameraUpdateListener != null) {
            cameraUpdateListener.onCameraUpdated(this);
        }
    }

    /**
     * Copies every property to the native camera. Nothing happens while the camera is detached,
     * because tsrCamera is null.
     */
    private void syncToTsrCamera(){
        if(this.tsrCamera != null) {
            this.tsrCamera.setM_Loc(this.position);
            this.tsrCamera.setM_At(this.target);
            this.tsrCamera.setM_fFarClip(this.getFarClip());
            this.tsrCamera.setM_fNearClip(this.getNearClip());
            // angles must be given in radians, Camera3D works in degrees
            this.tsrCamera.setM_fFovAngle(Math3D.degToRad(this.getFieldOfView()));
            // The enum's integer code is the form the native camera takes.
            this.tsrCamera.setM_ProjectionMode(this.getProjectionMode().tsrValue);
            this.tsrCamera.setOrthoWidth(this.getOrthoWidth());
            this.tsrCamera.setOrthoHeight(this.getOrthoHeight());
            this.tsrCamera.setAspectRatio(this.getAspectRatio());
            // angles must be given in radians, Camera3D works in degrees
            this.tsrCamera.setYaw(Math3D.degToRad(this.getOrbitalYaw()));
            this.tsrCamera.setPitch(Math3D.degToRad(this.getOrbitalPitch()));
        }
    }

    @Override
    public float calculateRadiusAndTargetToFit(final Vector3 target) {
        // Needs an attached surface. The center of the world box is written into the caller's
        // target, and the return value is the fitting distance.
        final Vector3 worldDimensions = this.surface3D.getWorldDimensions();

        BoundingBoxUtil.calculateCenter(target, worldDimensions);

        return BoundingBoxUtil.calculateCameraDistance(
            worldDimensions,
            this.getFieldOfView(),
            this.getAspectRatio(),
            this.zoomToFitScaleFactor);
    }

    @Override
    public final void zoomToFit() {
        // Uses the current position to set the viewing direction, with duration 0, so the change
        // is applied at once.
        this.animateZoomToFit(this.getPosition(), 0);
    }

    @Override
    public final void zoomToFit(final Vector3 resetPosition) {
        this.animateZoomToFit(resetPosition, 0);
    }

    @Override
    public final void animateZoomToFit(long duration) {
        this.animateZoomToFit(this.getPosition(), duration);
    }

    @Override
    public final void animateZoomToFit(final Vector3 resetPosition, long duration) {
        // Does nothing when the camera is detached, because the fit needs the surface.
        if (!this.isAttached()) {
            return;
        }

        Vector3 endPosition = new Vector3();
        // Stores the target to fit to the viewport into this object
        Vector3 target = new Vector3();

        // The target argument acts as an output that receives the world center.
        final float radius = this.calculateRadiusAndTargetToFit(target);

        // The direction along with the camera needs to be orientated
        endPosition.subtract(target, resetPosition);
        // End = target − normalized(target − reset) × radius, which keeps the reset view
        // direction. For example, target (0,0,0), reset (-300,100,-300) and radius 500 give about
        // (-344.1, 114.7, -344.1).
        endPosition.normalize();
        endPosition.multiplyBy(-radius);
        endPosition.add(target, endPosition);

        this.animate(endPosition, target, duration);
    }

    @Override
    public final void animate(final Vector3 endPosition, final Vector3 endTarget, final long duration) {
        // A zero duration jumps straight to the end state. Otherwise any running animation is
        // cancelled first; with CameraAnimator, the cancel clears its animating flag, so the old
        // destination is not applied.
        if (duration == 0) {
            this.setPositionAndTarget(endPosition, endTarget);
        } else {
            this.cameraAnimator.cancelAnimation();
            this.cameraAnimator.animate(endPosition, endTarget, duration);
        }
    }

    @Override
    public void setCameraUpdateListener(ICameraUpdateListener cameraUpdateListener) {
        // Replaces any previous listener; only one is held.
        this.cameraUpdateListener = cameraUpdateListener;
    }

}
