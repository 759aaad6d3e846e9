/*
 * Base class for viewport managers. attachTo looks up the parent surface in a service container by
 * its class; while attached, the zoom-extents and invalidate calls are passed to that surface, and
 * after detach they do nothing. Axis work goes through tryPerformAutoRange, updateYAxis and
 * updateXAxis. Each of these returns early while this manager is suspended, otherwise suspends the
 * axis for the duration and calls an overridable hook. Exceptions from that work go to the debug
 * logger instead of the caller. Subclasses supply onUpdateYAxis and onUpdateXAxis.
 */
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioController;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;

public abstract class ViewportManagerBase<TParentSurface extends IIxveVioController> implements IViewportManager
{
    /**
     * Class key that attachTo uses to fetch the parent surface from the service container.
     */
    private final Class<TParentSurface> parentSurfaceType;
    /**
     * Null until attachTo and again after detach; each forwarding method below checks attached
     * before using it.
     */
    protected TParentSurface parentSurface;
    private boolean attached;

    protected ViewportManagerBase(Class<TParentSurface> parentSurfaceType)
    {
        this.parentSurfaceType = parentSurfaceType;
    }

    @Override
    public boolean isAttached()
    {
        return attached;
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        this.parentSurface = services.<TParentSurface>getService(parentSurfaceType);
        this.attached = true;
    }

    @Override
    public void detach()
    {
        this.parentSurface = null;
        this.attached = false;
    }

    @Override
    public final boolean getIsSuspended()
    {
        // Suspension is tracked by UpdateSuspender against this instance rather than by a field
        // here.
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final IUpdateSuspender suspendUpdates()
    {
        return new UpdateSuspender(this);
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender)
    {
        // Calls skipped while suspended are dropped, not queued, so there is nothing to replay on
        // resume.
        return;
    }

    @Override
    public void decrementSuspend()
    {
        return;
    }

    @Override
    public final void invalidateElement()
    {
        if(attached)
        {
            parentSurface.invalidateElement();
        }
    }

    @Override
    public final void zoomExtents()
    {
        if(attached)
        {
            parentSurface.zoomExtents();
        }
    }

    @Override
    public final void animateZoomExtents(long duration)
    {
        if(attached)
        {
            parentSurface.animateZoomExtents(duration);
        }
    }

    @Override
    public final void zoomExtentsY()
    {
        if(attached)
        {
            parentSurface.zoomExtentsY();
        }
    }

    @Override
    public final void animateZoomExtentsY(long duration)
    {
        if(attached)
        {
            parentSurface.animateZoomExtentsY(duration);
        }
    }

    @Override
    public final void zoomExtentsX()
    {
        if(attached)
        {
            parentSurface.zoomExtentsX();
        }
    }

    @Override
    public final void animateZoomExtentsX(long duration)
    {
        if(attached)
        {
            parentSurface.animateZoomExtentsX(duration);
        }
    }

    @Override
    public final void invalidateParentSurface()
    {
        // Same effect as invalidateElement: both forward to the parent's invalidateElement.
        if(attached)
        {
            parentSurface.invalidateElement();
        }
    }

    @Override
    public final void tryPerformAutoRange(IAxisCore axis)
    {
        // A suspended manager skips auto-ranging entirely, and the request is not remembered for
        // later.
        if(getIsSuspended())
        {
            return;
        }
        // The axis is suspended while its range may be rewritten, and resume-target-on-close is
        // switched off for this suspender before anything else in the block.
        try(IUpdateSuspender ignored = axis.suspendUpdates())
        {
            ignored.setResumeTargetOnClose(false);
            AutoRange autoRange = axis.getAutoRange();

            // Always re-ranges on every call. Once re-ranges only while the visible range is
            // invalid or still the default, so after one successful apply it stops. Other
            // AutoRange values skip it.
            boolean shouldPerformAutoRange = autoRange == AutoRange.Always
                    || (autoRange == AutoRange.Once && (!axis.hasValidVisibleRange() || axis.hasDefaultVisibleRange()));
            if(shouldPerformAutoRange)
            {
                onApplyAutoRange(axis);
            }
        }
        catch(Exception e)
        {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    /**
     * The mode check is repeated here, so a direct call still does nothing for AutoRange values
     * other than Always and Once.
     */
    protected void onApplyAutoRange(IAxisCore axis)
    {
        if(axis.getAutoRange() == AutoRange.Always || axis.getAutoRange() == AutoRange.Once)
        {
            IRange desiredRange = axis.getMaximumRange(true);
            // A null or undefined maximum range leaves the visible range as it is.
            if(desiredRange != null && desiredRange.getIsDefined())
            {
                // Writes min and max into the axis's existing visible range object instead of
                // assigning a new range.
                axis.getVisibleRange().setMinMaxDouble(desiredRange.getMinAsDouble(), desiredRange.getMaxAsDouble());
            }
        }
    }

    @Override
    public final void updateYAxis(IAxisCore yAxis)
    {
        if(getIsSuspended())
        {
            return;
        }
        // Same guard, suspend and log pattern as tryPerformAutoRange, wrapped around the subclass
        // hook.
        try(IUpdateSuspender ignored = yAxis.suspendUpdates())
        {
            ignored.setResumeTargetOnClose(false);
            onUpdateYAxis(yAxis);
        }
        catch(Exception e)
        {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    @Override
    public final void updateXAxis(IAxisCore xAxis)
    {
        if(getIsSuspended())
        {
            return;
        }
        try(IUpdateSuspender ignored = xAxis.suspendUpdates())
        {
            ignored.setResumeTargetOnClose(false);
            onUpdateXAxis(xAxis);
        }
        catch(Exception e)
        {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    /**
     * Visible range changes are ignored unless a subclass overrides this.
     */
    @Override
    public void onVisibleRangeChanged(IAxisCore targetAxis, IRange oldRange, IRange newRange, boolean isAnimating)
    {
        return;
    }

    /**
     * Called only when this manager is not suspended, inside the axis suspension; any exception is
     * logged by the caller.
     */
    protected abstract void onUpdateYAxis(IAxisCore yAxis);

    protected abstract void onUpdateXAxis(IAxisCore xAxis);
}
