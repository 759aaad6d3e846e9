/*
 * Draws a crosshair for a hit vertex as four filled quads meeting at the vertex, plus two
 * full-width lines. The quads are sorted from far to near relative to the camera before they are
 * drawn. The four Quad objects are allocated once and rewritten on every render. The lines are
 * drawn with depth testing disabled under pushed blend and depth-stencil states, which are popped
 * afterwards in reverse order.
 */
package com.ixvevio.charting3d.modifiers.behaviors;

import com.ixvevio.charting3d.common.math.Point3D;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.modifiers.TooltipModifier3D;
import com.ixvevio.charting3d.visuals.primitives.mesh.DepthStencilStates;
import com.ixvevio.charting3d.visuals.primitives.mesh.LinesMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.Quad;

import java.util.Arrays;
import java.util.Comparator;

public class CrosshairPlanesSceneEntity extends CrosshairSceneEntityBase
{
    /**
     * Arrays.sort reorders this array in place, so a local name such as bottomQuad refers to
     * whichever quad sits at that index in this frame; this works because every index is fully
     * rewritten on each render.
     */
    private final Quad [] quads;

    public CrosshairPlanesSceneEntity(TooltipModifier3D tooltipModifier3D)
    {
        super(tooltipModifier3D);

        quads = new Quad[]{ new Quad(), new Quad(), new Quad(), new Quad() };
    }

    @Override
    protected void renderScene(Point3D hitVertex, Vector3 worldDimensions)
    {
        final int fillColor = tooltipModifier3D.getCrosshairPlanesFill();

        // Width and depth are halved because the box is centered on X and Z; the height is used
        // whole because Y runs from 0.
        final float worldWidth = worldDimensions.getX() * 0.5f;
        final float worldDepth = worldDimensions.getZ() * 0.5f;
        final float worldHeight = worldDimensions.getY();

        // Going by the coordinates, the first two quads lie in the plane x = vertex X, split at
        // the vertex Z. The last two lie in the plane z = vertex Z, split at the vertex X. All
        // four run from 0 to the full height.
        Quad bottomQuad = quads[0];
        bottomQuad.color = fillColor;
        bottomQuad.corner0.assign(hitVertex.x, 0f, -worldDepth);
        bottomQuad.corner1.assign(hitVertex.x, worldHeight, -worldDepth);
        bottomQuad.corner2.assign(hitVertex.x, worldHeight, hitVertex.z);
        bottomQuad.corner3.assign(hitVertex.x, 0f, hitVertex.z);

        Quad rightQuad = quads[1];
        rightQuad.color = fillColor;
        rightQuad.corner0.assign(hitVertex.x, worldHeight, hitVertex.z);
        rightQuad.corner1.assign(hitVertex.x, worldHeight, worldDepth);
        rightQuad.corner2.assign(hitVertex.x, 0f, worldDepth);
        rightQuad.corner3.assign(hitVertex.x, 0f, hitVertex.z);

        Quad topQuad = quads[2];
        topQuad.color = fillColor;
        topQuad.corner0.assign(-worldWidth, 0f, hitVertex.z);
        topQuad.corner1.assign(-worldWidth, worldHeight, hitVertex.z);
        topQuad.corner2.assign(hitVertex.x, worldHeight, hitVertex.z);
        topQuad.corner3.assign(hitVertex.x, 0f, hitVertex.z);

        Quad aheadQuad = quads[3];
        aheadQuad.color = fillColor;
        aheadQuad.corner0.assign(hitVertex.x, worldHeight, hitVertex.z);
        aheadQuad.corner1.assign(worldWidth, worldHeight, hitVertex.z);
        aheadQuad.corner2.assign(worldWidth, 0f, hitVertex.z);
        aheadQuad.corner3.assign(hitVertex.x, 0f, hitVertex.z);

        Vector3 cameraPosition = tooltipModifier3D.getParentSurface().getCamera().getPosition();
        QuadDistanceComparator comparator = new QuadDistanceComparator(cameraPosition);
        // Sorted so that the farther quad comes first: a quad at a squared distance of 50 compared
        // with one at 20 returns -1 and is placed first, giving back-to-front drawing.
        Arrays.sort(quads, comparator);

        for(int i=0; i<4; i++)
            quads[i].draw();

        // Drawing the crosshair

        LinesMesh mesh = new LinesMesh(1f, false, true);
        // ORing in 0xFF000000 forces full alpha, so the lines are opaque whatever the alpha of the
        // fill.
        mesh.setVertexColor(0xFF000000 | fillColor);

        // Two lines at the vertex height: one along X at the vertex Z and one along Z at the
        // vertex X, each spanning the whole box.
        mesh.setVertex3(-worldWidth, hitVertex.y, hitVertex.z);
        mesh.setVertex3(worldWidth, hitVertex.y, hitVertex.z);
        mesh.setVertex3(hitVertex.x, hitVertex.y, -worldDepth);
        mesh.setVertex3(hitVertex.x, hitVertex.y, worldDepth);

        IxveVio3DNative.pushBlendState(IxveVio3DNative.getWallBlendStateKeepSelectionBuffer());
        // With the depth test disabled, the lines are not hidden by geometry in front of them.
        IxveVio3DNative.pushDepthStencilState(DepthStencilStates.getDepthTestDisabledState().tsrDepthStencilState);

        mesh.freeze();
        mesh.draw();

        // States are popped in the reverse order of their pushes, which restores the ones that
        // were active before.
        IxveVio3DNative.popDepthStencilState();
        IxveVio3DNative.popBlendState();
    }

    /**
     * Orders quads by the squared distance from the camera to each quad's center; skipping the
     * square root keeps the same ordering.
     */
    private static class QuadDistanceComparator implements Comparator
    {
        private final float cameraX;
        private final float cameraY;
        private final float cameraZ;

        private QuadDistanceComparator(Vector3 camera)
        {
            cameraX = camera.getX();
            cameraY = camera.getY();
            cameraZ = camera.getZ();
        }

        @Override
        public int compare(Object q1, Object q2)
        {
            return compareDistance((Quad)q1, (Quad)q2);
        }

        public int compareDistance(Quad q1, Quad q2)
        {
            final float q1Distance = computeDistanceSquared(q1, cameraX, cameraY, cameraZ);
            final float q2Distance = computeDistanceSquared(q2, cameraX, cameraY, cameraZ);

            return q2Distance < q1Distance ? -1 : 1;
        }

        private static float computeDistanceSquared(Quad q1, float x, float y, float z)
        {
            // The center is the mean of the four corners.
            final float quadX = (q1.corner0.x + q1.corner1.x + q1.corner2.x + q1.corner3.x) / 4f;
            final float quadY = (q1.corner0.y + q1.corner1.y + q1.corner2.y + q1.corner3.y) / 4f;
            final float quadZ = (q1.corner0.z + q1.corner1.z + q1.corner2.z + q1.corner3.z) / 4f;

            final float xSub = x - quadX;
            final float ySub = y - quadY;
            final float zSub = z - quadZ;

            return xSub * xSub + ySub * ySub + zSub * zSub;
        }
    }
}
