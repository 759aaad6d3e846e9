/*
 * Wraps a native scene world as a 3D viewport. initialize records the size, clears the entity id
 * provider, sets up the world with fixed dimensions of 300 by 200 by 300 and registers it as the
 * active world in the callbacks object returned by a static accessor. Each drawFrame pushes six
 * clip-plane flags into the world. drawNativeFrame then aims the main light along the camera's
 * view direction, sends the overlay flags, advances the native update by a fixed step and draws.
 * initialize and dispose both lock on the class object, so they run one at a time across all
 * instances.
 */
package com.ixvevio.charting3d.visuals.rendering;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.interop.SCRTCallbacks;
import com.ixvevio.charting3d.interop.SCRTSceneWorld;
import com.ixvevio.charting3d.interop.TSRCamera;
import com.ixvevio.charting3d.interop.TSRVector4;
import com.ixvevio.charting3d.visuals.primitives.DefaultEntityIdProvider;
import com.ixvevio.charting3d.visuals.primitives.IEntityIdProvider;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.core.utility.IxveVioDebugLogger;

final class NativeViewport3D extends DisposableBase implements IViewport3D
{
    /**
     * These overlay flags live only on the Java side; drawNativeFrame sends them to the callbacks
     * on every frame, so a change shows at the next drawn frame.
     */
    private boolean fpsCounterVisible;
    private boolean xyzGizmoVisible;

    private int viewportWidth;
    private int viewportHeight;

    /**
     * Scratch objects reused on every frame to build the light direction, so drawing does not
     * allocate new vectors.
     */
    private final Vector3 cameraDirection = new Vector3();
    private final TSRVector4 lightDirection = new TSRVector4();

    /**
     * Set under the class lock in dispose, so world.delete runs at most once.
     */
    private volatile boolean disposed = false;

    private final SCRTSceneWorld world = new SCRTSceneWorld();
    /**
     * Fixed world extent sent to the world in initialize; getWorldDimensions returns this same
     * instance.
     */
    private final Vector3 worldDimensions = new Vector3(300, 200, 300);
    private final IEntityIdProvider idProvider = new DefaultEntityIdProvider();

    /**
     * Runs once when the class is first loaded, before any instance can call into native code.
     */
    static
    {
        //to ensure we have all necessary companion libraries
        NativeLibraryHelper.tryLoadCharting3DLibrary();
    }

    /**
     * Must run before drawing; width and height are stored exactly as given.
     */
    final void initialize(final int width, final int height)
    {
        viewportWidth = width;
        viewportHeight = height;

        idProvider.clear();

        // Locking on the class keeps world setup and callback registration from interleaving with
        // another viewport's initialize or dispose.
        synchronized (NativeViewport3D.class)
        {
            try
            {
                //world init
                world.init();
                //send initial params to the world
                world.setWorldDimensions(worldDimensions);
                //set world as active in the native callbacks
                final SCRTCallbacks callBacks = SCRTCallbacks.getCallBacks();
                // Without a callbacks object the world is still set up but not made active;
                // drawNativeFrame registers it again on every frame anyway.
                if (callBacks != null)
                {
                    callBacks.setActiveWorld(world);
                }
            }
            catch (Exception e)
            {
                // Any exception from native setup goes to the debug logger and is swallowed, so
                // initialize returns normally even if setup stopped partway.
                IxveVioDebugLogger.instance().handleException(e);
            }
        }
    }

    @Override
    public final boolean isVertexTexturesSupported()
    {
        final SCRTCallbacks callBacks = SCRTCallbacks.getCallBacks();
        // Reports false when no callbacks object is available, rather than failing.
        return callBacks != null && callBacks.isVertexTexturesSupported();
    }

    @Override
    public final IEntityIdProvider getIdProvider()
    {
        return idProvider;
    }

    @Override
    public final boolean getIsLeftHandedCoordinateSystem()
    {
        return world.isLeftHanded();
    }

    @Override
    public final void setIsLeftHandedCoordinateSystem(final boolean isLeftHandedCoordinateSystem)
    {
        world.setLeftHanded(isLeftHandedCoordinateSystem);
    }

    @Override
    public final boolean getIsFpsCounterVisible()
    {
        return fpsCounterVisible;
    }

    @Override
    public final void setIsFpsCounterVisible(final boolean isFpsCounterVisible)
    {
        fpsCounterVisible = isFpsCounterVisible;
    }

    @Override
    public final boolean getIsXyzGizmoVisible()
    {
        return xyzGizmoVisible;
    }

    @Override
    public final void setIsXyzGizmoVisible(final boolean isXyzGizmoVisible)
    {
        xyzGizmoVisible = isXyzGizmoVisible;
    }

    @Override
    public void drawFrame(RenderPassState3D renderPassState)
    {
        // The state must carry at least six flags, and flag i maps to clip plane i; a shorter
        // array throws ArrayIndexOutOfBoundsException before the frame is drawn.
        final boolean[] clipPlanes = renderPassState.clipPlanes;
        for (int i = 0; i < 6; i++)
        {
            world.setClipPlane(i, clipPlanes[i]);
        }

        drawNativeFrame();
    }

    @Override
    public final int getViewportWidth()
    {
        return viewportWidth;
    }

    @Override
    public final int getViewportHeight()
    {
        return viewportHeight;
    }

    @Override
    public final Vector3 getWorldDimensions()
    {
        return worldDimensions;
    }

    @Override
    public final SCRTSceneWorld getWorld()
    {
        return world;
    }

    private void drawNativeFrame()
    {
        final SCRTCallbacks callBacks = SCRTCallbacks.getCallBacks();
        // With no callbacks object the frame is skipped, though the clip planes were already set.
        if (callBacks != null)
        {
            //compose lightening vector
            final TSRCamera mainCamera = world.getMainCamera();
            // The view direction is target minus location; for example, a camera at (0,0,10)
            // looking at the origin gives (0,0,-10), which normalizes to (0,0,-1).
            cameraDirection.subtract(
                    mainCamera.getM_At(),
                    mainCamera.getM_Loc()
            );
            cameraDirection.normalize();
            // The light points along the camera view, so the lit side follows the camera; w is 0,
            // as for a direction in homogeneous coordinates.
            lightDirection.assign(cameraDirection.getX(), cameraDirection.getY(), cameraDirection.getZ(), 0.0f);
            callBacks.getMainLight().setM_Direction(lightDirection);

            //update params
            callBacks.setDrawFps(fpsCounterVisible);
            callBacks.setDrawXyzGizmo(xyzGizmoVisible);
            // Registering the world again on each frame makes this viewport's world the one that
            // is drawn, even if another world was made active in between.
            callBacks.setActiveWorld(world);

            // The update step is a fixed 0.033 on every call, whatever time actually passed
            // between frames.
            callBacks.onUpdate(0.033f);

            //draw current frame
            callBacks.onDrawFrame();
        }
    }

    @Override
    public void dispose()
    {
        synchronized (NativeViewport3D.class)
        {
            // Repeated dispose calls, including those made through close, delete the native world
            // only once.
            if (!disposed)
            {
                world.delete();
                disposed = true;
            }
        }
    }
}
