/*
 * Adds Z-axis support to the shared viewport manager base. Zoom-extents calls go to the parent
 * surface only while the manager is attached. updateZAxis runs the subclass hook under the axis's
 * own update suspender. Nothing runs while the manager itself is suspended.
 */
package com.ixvevio.charting3d.viewportManagers;

import com.ixvevio.charting.viewportManagers.ViewportManagerBase;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting3d.visuals.IIxveVioController3D;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.IxveVioDebugLogger;

public abstract class ViewportManagerBase3D<TParentSurface extends IIxveVioController3D> extends ViewportManagerBase<TParentSurface> implements IViewportManager3D
{
    protected ViewportManagerBase3D(Class<TParentSurface> parentSurfaceType)
    {
        super(parentSurfaceType);
    }

    @Override
    public final void zoomExtentsZ()
    {
        // When detached there is no parent surface to forward to, so the call does nothing.
        if (isAttached())
            parentSurface.zoomExtentsZ();
    }

    @Override
    public final void animateZoomExtentsZ(long durationMilliseconds)
    {
        if (isAttached())
            parentSurface.animateZoomExtentsZ(durationMilliseconds);
    }

    @Override
    public final void updateZAxis(IAxisCore zAxis)
    {
        // A suspended manager skips the hook entirely and does not queue it for later.
        if (getIsSuspended())
            return;

        // Try-with-resources closes the suspender on exit, including when onUpdateZAxis throws.
        try (final IUpdateSuspender suspender = zAxis.suspendUpdates())
        {
            // Set before the hook runs, so it already applies when the suspender closes at the end
            // of the block.
            suspender.setResumeTargetOnClose(false);

            onUpdateZAxis(zAxis);
        }
        catch (Exception e)
        {
            // Exceptions from the suspend, the hook or the close are logged rather than passed on
            // to the caller.
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    /**
     * Subclasses put their Z-axis range logic here; it always runs inside the axis suspender
     * opened by updateZAxis.
     */
    protected abstract void onUpdateZAxis(IAxisCore zAxis);
}
