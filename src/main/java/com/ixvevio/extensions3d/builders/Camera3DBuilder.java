/*
 * Builds a Camera3D by chaining setters on one camera created in the constructor; build() hands
 * back that same instance.
 */
package com.ixvevio.extensions3d.builders;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.visuals.camera.Camera3D;

@SuppressWarnings("UnusedReturnValue")
public class Camera3DBuilder {
    private final Camera3D camera;

    Camera3DBuilder() {
        this.camera = new Camera3D();
    }

    /**
     * Can be called more than once; each call returns the same camera, and later chained calls
     * still change it.
     */
    public final Camera3D build() {
        return this.camera;
    }

    /**
     * Float overloads wrap the coordinates in a new Vector3 and delegate, so both forms reach the
     * same setter.
     */
    public final Camera3DBuilder withPosition(float x, float y, float z) {
        return withPosition(new Vector3(x, y, z));
    }

    public final Camera3DBuilder withPosition(Vector3 position) {
        this.camera.setPosition(position);
        return this;
    }

    public final Camera3DBuilder withTarget(float x, float y, float z) {
        return withTarget(new Vector3(x, y, z));
    }

    public final Camera3DBuilder withTarget(Vector3 position) {
        this.camera.setTarget(position);
        return this;
    }

    public final Camera3DBuilder withZoomToFitOnAttach(boolean zoomToFitOnAttach) {
        this.camera.setZoomToFitOnAttach(zoomToFitOnAttach);
        return this;
    }
}
