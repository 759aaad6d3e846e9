/*
 * Shared base for crosshair entities. It keeps its own copy of the last hit vertex and a
 * visibility flag. When visible, render fetches the parent surface's world dimensions and calls
 * the subclass renderScene before the base entity's render.
 */
package com.ixvevio.charting3d.modifiers.behaviors;

import com.ixvevio.charting3d.common.math.Point3D;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.modifiers.TooltipModifier3D;
import com.ixvevio.charting3d.visuals.primitives.BaseSceneEntity;

public abstract class CrosshairSceneEntityBase extends BaseSceneEntity
{
    protected final TooltipModifier3D tooltipModifier3D;

    /**
     * updateHitVertex copies coordinates into this point, so the caller's point can change
     * afterwards without affecting the crosshair.
     */
    private final Point3D hitVertex = new Point3D();
    /**
     * volatile, so a change made on another thread is seen by render.
     */
    private volatile boolean isVisible = false;

    protected CrosshairSceneEntityBase(TooltipModifier3D tooltipModifier3D)
    {
        this.tooltipModifier3D = tooltipModifier3D;
    }

    public void updateHitVertex(Point3D hitVertex)
    {
        this.hitVertex.assign(hitVertex);
    }

    @Override
    public void render()
    {
        if (isVisible)
        {
            final Vector3 worldDimensions = tooltipModifier3D.getParentSurface().getWorldDimensions();
            // The subclass scene is drawn before the base entity's own render.
            renderScene(hitVertex, worldDimensions);
            super.render();
        }
    }

    protected abstract void renderScene(Point3D hitVertex, Vector3 worldDimensions);

    public final void setIsVisible(boolean isVisible)
    {
        this.isVisible = isVisible;
    }
}
