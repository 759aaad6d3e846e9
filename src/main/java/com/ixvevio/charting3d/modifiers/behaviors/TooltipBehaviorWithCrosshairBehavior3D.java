/*
 * Adds a crosshair to the 3D tooltip behavior for TooltipModifier3D. On attach, a crosshair scene
 * entity matching the modifier's crosshair mode is created and added to the surface's root scene.
 * On detach it is removed and disposed. Each touch begin or move first resets the hit vertex to
 * NaN and then runs the base update. During that update, any successful tryUpdateTooltip copies
 * its hit vertex. The crosshair is then shown at that vertex, or hidden if none was found. Touch
 * end and clear hide it and reset the vertex.
 */
package com.ixvevio.charting3d.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting3d.common.math.Point3D;
import com.ixvevio.charting3d.modifiers.CrosshairMode;
import com.ixvevio.charting3d.modifiers.TooltipModifier3D;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.core.IServiceContainer;

public class TooltipBehaviorWithCrosshairBehavior3D extends TooltipBehavior3D<TooltipModifier3D> {

    /**
     * All components set to NaN means no tooltip hit during the current update. The instance is
     * reused rather than reallocated.
     */
    private final Point3D hitVertex;

    private CrosshairSceneEntityBase crosshairEntity;

    public TooltipBehaviorWithCrosshairBehavior3D(int tooltipContainerLayoutResId) {
        super(TooltipModifier3D.class, tooltipContainerLayoutResId);

        hitVertex = new Point3D();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // The crosshair mode is read only here, after the base attach. A mode change takes effect
        // only when the behavior is attached again.
        crosshairEntity = createCrosshairSceneEntity();

        // For a mode other than Lines or Planes there is no entity, and the show and hide calls do
        // nothing.
        if (crosshairEntity != null) {
            IIxveVioSurface3D parentSurface = services.getService(IIxveVioSurface3D.class);
            parentSurface.getRootSceneEntity().getChildren().add(crosshairEntity);
        }
    }

    @Override
    public void detach() {
        if (crosshairEntity != null) {
            // The entity is removed from the scene and disposed, then nulled so a repeated detach
            // skips this block.
            IIxveVioSurface3D parentSurface = services.getService(IIxveVioSurface3D.class);
            parentSurface.getRootSceneEntity().getChildren().remove(crosshairEntity);
            crosshairEntity.dispose();

            crosshairEntity = null;
        }

        super.detach();
    }

    protected CrosshairSceneEntityBase createCrosshairSceneEntity() {
        CrosshairMode crosshairMode = modifier.getCrosshairMode();

        if (crosshairMode == CrosshairMode.Lines) {
            return new CrosshairLinesSceneEntity(modifier);
        } else if (crosshairMode == CrosshairMode.Planes) {
            return new CrosshairPlanesSceneEntity(modifier);
        } else {
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // TooltipBehavior3D

    @Override
    public void onBeginUpdate(PointF touchPoint, boolean shouldSyncSiblings) {
        // The reset comes before the base update, so a vertex from an earlier move cannot keep the
        // crosshair shown when nothing is hit now.
        resetHitVertex();
        super.onBeginUpdate(touchPoint, shouldSyncSiblings);
        updateCrosshair();
    }

    @Override
    public void onUpdate(PointF touchPoint, boolean shouldSyncSiblings) {
        resetHitVertex();
        super.onUpdate(touchPoint, shouldSyncSiblings);
        updateCrosshair();
    }

    private void resetHitVertex() {
        hitVertex.assign(Float.NaN, Float.NaN, Float.NaN);
    }

    private void updateCrosshair() {
        // A NaN in any one component counts as no hit.
        if (Float.isNaN(hitVertex.x) || Float.isNaN(hitVertex.y) || Float.isNaN(hitVertex.z)) {
            hideCrosshair();
        } else {
            showCrosshair();
        }
    }

    private void showCrosshair() {
        if (crosshairEntity != null) {
            crosshairEntity.updateHitVertex(hitVertex);
            crosshairEntity.setIsVisible(true);

            // The surface is invalidated so the new crosshair position and visibility are redrawn.
            parentSurface.invalidateElement();
        }
    }

    @Override
    public void onEndUpdate(PointF touchPoint, boolean shouldSyncSiblings) {
        super.onEndUpdate(touchPoint, shouldSyncSiblings);

        // The crosshair is hidden after the base class has removed the tooltip.
        hideCrosshair();
        resetHitVertex();
    }

    @Override
    public void clear() {
        super.clear();

        hideCrosshair();
        resetHitVertex();
    }

    private void hideCrosshair() {
        if (crosshairEntity != null) {
            crosshairEntity.setIsVisible(false);

            parentSurface.invalidateElement();
        }
    }

    @Override
    public boolean tryUpdateTooltip(ISeriesTooltip3D tooltip, float x, float y) {
        boolean isVisible = super.tryUpdateTooltip(tooltip, x, y);
        if (isVisible) {
            // Each successful tooltip overwrites the vertex. If several succeed in one update, the
            // last one copied is where the crosshair appears.
            hitVertex.assign(tooltip.getSeriesInfo3D().hitVertexCoords);
        }
        return isVisible;
    }
    // TooltipBehavior3D
    ////////////////////////////////////////////////////////////////////////////////////////
}
