/*
 * Checks the 3D camera math and the way a frame walks the scene. One test places a camera and
 * checks its basis vectors, its view matrix, and its perspective and orthographic projections. The
 * other builds a world of entities, makes it the active world on the shared SCRTCallbacks, and
 * logs the update and render calls made on each frame. All updates come before any render, and the
 * frame also refreshes the world camera's matrices.
 */
package com.ixvevio.charting3d.interop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CameraAndSceneTest {
    /**
     * Allows for float rounding in the camera and projection results.
     */
    private static final float E = 1e-4f;

    private static void assertVector(float x, float y, float z, TSRVector3 v) {
        assertArrayEquals(new float[]{x, y, z}, v.getV(), E);
    }

    @Test
    public void cameraLooksAtItsTargetWithPerspectiveOrOrthogonalProjection() {
        TSRCamera camera = new TSRCamera();
        camera.setM_Loc(new TSRVector3(0, 0, 10));
        camera.setM_At(new TSRVector3(0, 0, 0));
        camera.setClipPlanes(1, 100);
        camera.setM_fFovAngle((float) Math.PI / 2);
        camera.setAspectRatio(2);
        // computeMatrices has to run after the setters, since the getters below read the matrices
        // it produces.
        camera.computeMatrices();

        assertVector(0, 0, -1, camera.getFwd());
        assertVector(1, 0, 0, camera.getSide());
        assertVector(0, 1, 0, camera.getUp());
        TSRMatrix4 view = camera.getViewMatrix();
        // The camera stands 10 units from the origin along its forward direction, so the origin is
        // at view depth -10.
        assertVector(0, 0, -10, view.transformPoint(new TSRVector3(0, 0, 0)));
        assertVector(0, 0, 0, view.transformPoint(camera.getLoc()));

        // In view space: depth 0 on the near plane, 1 on the far plane; the 90° field of view
        // reaches y = distance, and x is narrowed by the aspect ratio.
        TSRMatrix4 projection = camera.getProjectionMatrix();
        // Near is 1 and far is 100, so a point at view depth -1 projects to depth 0.
        assertVector(0, 0, 0, projection.transformCoordinate(new TSRVector3(0, 0, -1)));
        assertVector(0, 0, 1, projection.transformCoordinate(new TSRVector3(0, 0, -100)));
        // The field of view is 90 degrees, so at distance 10 a height of 10 maps to Y 1, and the
        // aspect ratio of 2 halves X to 0.5; depth is 100/99 × (1 - 1/10).
        assertVector(0.5f, 1, 100f / 99 * 0.9f, projection.transformCoordinate(new TSRVector3(10, 10, -10)));

        // Mode 1 switches to the orthographic projection that the width and height then size, and
        // the matrices are computed again.
        camera.setM_ProjectionMode(1);
        camera.setOrthoWidth(20);
        camera.setOrthoHeight(10);
        camera.computeMatrices();
        TSRMatrix4 viewProjection = new TSRMatrix4();
        camera.computeViewProjMatrix(viewProjection);
        // An ortho box of 20 by 10 maps X 10 to 1 and Y -5 to -1; Z 9 is 1 unit ahead of the
        // camera, on the near plane, so it gets depth 0.
        assertVector(1, -1, 0, viewProjection.transformCoordinate(new TSRVector3(10, -5, 9)));

        // translate moves the location and the target together, so the view direction stays the
        // same.
        camera.translate(0, 5, 0);
        assertVector(0, 5, 10, camera.getM_Loc());
        assertVector(0, 5, 0, camera.getAt());
    }

    /** Logs the engine's calls into Java; renders its children through the base entity. */
    private static final class Probe extends SCRTSceneEntity {
        final String name;
        /**
         * The log is shared by every probe, so it records the order of calls across the whole
         * scene.
         */
        final List<String> log;

        Probe(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void update(float _fDeltaTime) {
            // Logs before calling super, so this entity comes before its children in the log.
            log.add("update " + name + " " + _fDeltaTime);
            super.update(_fDeltaTime);
        }

        @Override
        public void render() {
            log.add("render " + name);
            super.render();
        }
    }

    @Test
    public void frameWalksTheActiveWorldsEntitiesInOrder() {
        List<String> log = new ArrayList<>();
        SCRTSceneWorld world = new SCRTSceneWorld();
        Probe root = new Probe("root", log);
        Probe child = new Probe("child", log);
        Probe other = new Probe("other", log);
        SCRTSceneEntity plain = new SCRTSceneEntity();
        // child sits below an entity that is not a probe, so it is reached only through the base
        // class walking its children.
        root.addChildEntityInternal(plain);
        plain.addChildEntityInternal(child);
        world.addEntity(root);
        world.addEntity(other);
        world.setWorldDimensions(new TSRVector3(200, 100, 50));

        SCRTCallbacks callbacks = SCRTCallbacks.getCallBacks();
        // The callbacks object is shared through getCallBacks, and onUpdate and onDrawFrame act on
        // whichever world was set last.
        callbacks.setActiveWorld(world);
        callbacks.onUpdate(0.5f);
        callbacks.onDrawFrame();
        assertEquals("[update root 0.5, update child 0.5, update other 0.5, render root, render child, render other]", log.toString());

        // A hidden entity is still updated but not drawn, and neither are its children.
        log.clear();
        // Hiding the unlogged middle entity is enough to stop child being drawn, as the next
        // assertion shows.
        plain.setVisible(false);
        world.removeEntity(other);
        callbacks.onUpdate(1);
        callbacks.onDrawFrame();
        assertEquals("[update root 1.0, update child 1.0, render root]", log.toString());

        assertEquals(1, world.getEntitiesCount());
        assertEquals(1, root.getChildrenCountInternal());
        assertEquals(world.getWorldDimensions().getV()[0], 200, 0);
        assertEquals(100, world.getWorldClipPlane(1).getD(), 0);
        // Once removed from the world, an entity no longer refers to it.
        assertNull(other.getWorld());
        assertEquals(0, IxveVio3DNative.getSelectionID(10, 10));

        // The frame also brings the world's camera matrices up to date.
        TSRCamera camera = world.getMainCamera();
        camera.setM_Loc(new TSRVector3(0, 0, 5));
        camera.setM_fNearClip(1);
        camera.setM_fFarClip(10);
        camera.setM_fFovAngle(1);
        // Only onDrawFrame runs here, without computeMatrices, yet the view matrix afterwards
        // places the origin 5 units ahead.
        callbacks.onDrawFrame();
        assertVector(0, 0, -5, camera.getViewMatrix().transformPoint(new TSRVector3(0, 0, 0)));
    }
}
