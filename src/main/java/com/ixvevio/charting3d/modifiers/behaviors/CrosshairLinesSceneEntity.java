/*
 * Draws a 3D crosshair for a hit vertex as three axis-aligned lines, each running from the vertex
 * to a wall of the world box, with optional projected lines on chosen walls. On each render,
 * computeLineOrigin first stores a shared origin in crosshairPosition, choosing for each axis the
 * box side away from the camera. Both drawing steps then read that origin, so it must be computed
 * first. The pen style, the projection mode and the plane bitmask all come from the tooltip
 * modifier. The world box is centered on X and Z and runs from 0 to its height on Y.
 */
package com.ixvevio.charting3d.modifiers.behaviors;

import com.ixvevio.charting3d.common.math.Point3D;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.modifiers.ProjectionMode;
import com.ixvevio.charting3d.modifiers.TooltipModifier3D;
import com.ixvevio.charting3d.visuals.primitives.mesh.ILinesMesh;
import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.drawing.common.SolidPenStyle;

public class CrosshairLinesSceneEntity extends CrosshairSceneEntityBase
{
    static {
        // Loads the native charting library when the class is first loaded, before any mesh is
        // built.
        NativeLibraryHelper.tryLoadCharting3DLibrary();
    }

    /**
     * Scratch vector that first holds each unit axis used for the dot products and finally holds
     * the computed origin.
     */
    private final Vector3 crosshairPosition = new Vector3();

    public CrosshairLinesSceneEntity(TooltipModifier3D tooltipModifier3D)
    {
        super(tooltipModifier3D);
    }

    @Override
    protected void renderScene(Point3D hitVertex, Vector3 worldDimensions)
    {
        computeLineOrigin(worldDimensions);
        drawCrosshairLines(hitVertex);

        if (tooltipModifier3D.getProjectionMode() != ProjectionMode.None)
            drawProjectedLines(hitVertex, worldDimensions);
    }

    //x: left or right origin, y: bottom or top origin, z: rear or front origin
    private void computeLineOrigin(Vector3 worldDimensions)
    {
        // The camera position is dotted with unit axes, so each dot product is simply the camera's
        // coordinate on that axis, measured from the world origin.
        final Vector3 cameraPosition = tooltipModifier3D.getParentSurface().getCamera().getPosition();

        float x = 0f;
        float y = 0f;
        float z = 0f;
        float dot;

        final float halfWidth = worldDimensions.getX() * 0.5f;
        final float halfDepth = worldDimensions.getZ() * 0.5f;

        //pick the side along the X-Axis that faces away from the camera
        crosshairPosition.assign(1f, 0f, 0f);
        // For example, with the camera at (-300, 100, -300), x gets -300, which is not greater
        // than 0, so x is +halfWidth; y gets 100, so y is 0; z gets -300, so z is +halfDepth. The
        // origin is therefore (halfWidth, 0, halfDepth).
        dot = cameraPosition.dot(crosshairPosition);
        x = dot > 0f ? -halfWidth : halfWidth;

        //pick the side along the Y-Axis that faces away from the camera
        crosshairPosition.assign(0f, 1f, 0f);
        dot = cameraPosition.dot(crosshairPosition);
        // A dot product of exactly 0 is not greater than 0, so it picks the top here and the
        // positive side on X and Z.
        y = dot > 0f ? 0f : worldDimensions.getY();

        //pick the side along the Z-Axis that faces away from the camera
        crosshairPosition.assign(0f, 0f, 1f);
        dot = cameraPosition.dot(crosshairPosition);
        z = dot > 0f ? -halfDepth : halfDepth;

        //write the computed origin into the crosshair's position
        crosshairPosition.assign(x, y, z);
    }

    //draw the cross hair lines
    private void drawCrosshairLines(final Point3D hitVertex)
    {
        final SolidPenStyle strokeStyle = tooltipModifier3D.getCrosshairStrokeStyle();

        final ILinesMesh lines = beginLines(strokeStyle.thickness, false, strokeStyle.antiAliasing);
        lines.setVertexColor(strokeStyle.color);

        final float originX = crosshairPosition.getX();
        final float originY = crosshairPosition.getY();
        final float originZ = crosshairPosition.getZ();

        // Three segments given as vertex pairs: each starts at the hit vertex and moves along one
        // axis to the origin's coordinate on that axis (Z, then Y, then X).
        lines.setVertex3(hitVertex.x, hitVertex.y, hitVertex.z);
        lines.setVertex3(hitVertex.x, hitVertex.y, originZ);
        lines.setVertex3(hitVertex.x, hitVertex.y, hitVertex.z);
        lines.setVertex3(hitVertex.x, originY, hitVertex.z);
        lines.setVertex3(hitVertex.x, hitVertex.y, hitVertex.z);
        lines.setVertex3(originX, hitVertex.y, hitVertex.z);

        lines.freeze();
        lines.draw();
    }

    //draws the projected lines on one or more planes
    private void drawProjectedLines(Point3D hitVertex, Vector3 worldDimensions)
    {
        SolidPenStyle crosshairStrokeStyle = tooltipModifier3D.getCrosshairStrokeStyle();
        // Bit 1 selects the xPlane lines, bit 2 the yPlane lines and bit 4 the zPlane lines; for
        // example, 5 draws the xPlane and zPlane sets.
        final int lineProjectionMode = tooltipModifier3D.getLineProjectionMode();
        final float originX;
        final float originY;
        final float originZ;
        final float maxX;
        final float maxY;
        final float maxZ;

        // In Angular mode the lines span from the origin coordinates to the hit vertex, so they
        // cover only part of the wall. Otherwise they span the whole box, for example from -100 to
        // 100 on X when the width is 200, and from 0 to the height on Y.
        if (tooltipModifier3D.getProjectionMode() == ProjectionMode.Angular)
        {
            originX = crosshairPosition.getX();
            originY = crosshairPosition.getY();
            originZ = crosshairPosition.getZ();
            maxX = hitVertex.x;
            maxY = hitVertex.y;
            maxZ = hitVertex.z;
        }
        else
        {
            maxX = worldDimensions.getX() * 0.5f;
            maxZ = worldDimensions.getZ() * 0.5f;
            maxY = worldDimensions.getY();
            originY = 0f;
            originZ = -maxZ;
            originX = -maxX;
        }

        final boolean xPlane = ((lineProjectionMode & 1) != 0);
        final boolean yPlane = ((lineProjectionMode & 2) != 0);
        final boolean zPlane = ((lineProjectionMode & 4) != 0);

        // These lines lie in the plane z = origin Z: one runs along X at the vertex height and one
        // runs along Y at the vertex X.
        if (xPlane)
        {
            final ILinesMesh lines = beginLines(crosshairStrokeStyle.thickness, false, crosshairStrokeStyle.antiAliasing);
            lines.setVertexColor(crosshairStrokeStyle.color);

            final float originZ2 = crosshairPosition.getZ();

            lines.setVertex3(originX, hitVertex.y, originZ2);
            lines.setVertex3(maxX, hitVertex.y, originZ2);
            lines.setVertex3(hitVertex.x, originY, originZ2);
            lines.setVertex3(hitVertex.x, maxY, originZ2);

            lines.freeze();
            lines.draw();
        }

        // These lines lie on the floor or ceiling chosen as the origin Y, crossing at the vertex's
        // X and Z.
        if (yPlane)
        {
            final ILinesMesh lines = beginLines(crosshairStrokeStyle.thickness, false, crosshairStrokeStyle.antiAliasing);
            lines.setVertexColor(crosshairStrokeStyle.color);

            final float originY2 = crosshairPosition.getY();

            lines.setVertex3(originX, originY2, hitVertex.z);
            lines.setVertex3(maxX, originY2, hitVertex.z);
            lines.setVertex3(hitVertex.x, originY2, originZ);
            lines.setVertex3(hitVertex.x, originY2, maxZ);

            lines.freeze();
            lines.draw();
        }

        // These lines lie in the plane x = origin X: one runs along Y at the vertex Z and one runs
        // along Z at the vertex height.
        if (zPlane)
        {
            final ILinesMesh lines = beginLines(crosshairStrokeStyle.thickness, false, crosshairStrokeStyle.antiAliasing);
            lines.setVertexColor(crosshairStrokeStyle.color);

            final float originX2 = crosshairPosition.getX();

            lines.setVertex3(originX2, originY, hitVertex.z);
            lines.setVertex3(originX2, maxY, hitVertex.z);
            lines.setVertex3(originX2, hitVertex.y, originZ);
            lines.setVertex3(originX2, hitVertex.y, maxZ);

            lines.freeze();
            lines.draw();
        }

        if (tooltipModifier3D.getShowAxisLabels())
        {
        }
    }
}
