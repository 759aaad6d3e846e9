/*
 * Zooms the parent surface to its data extents when a chosen gesture arrives: double tap by
 * default, or single tap, long press or fling. Each gesture callback runs the base class handler
 * first, then calls performZoom if executeOn matches and reports the event as handled. performZoom
 * picks both axes, only Y, or only X by direction, and animates unless isAnimated is false.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.IIxveVioSurface;

public class ZoomExtentsModifier extends GestureModifierBase
{
    /**
     * Duration handed to the surface's zoom calls when animation is on.
     */
    public static final long DEFAULT_ANIMATION_DURATION = 500;

    private boolean isAnimated;
    private ExecuteOn executeOn;
    private Direction2D direction;

    public ZoomExtentsModifier()
    {
        // Overwritten a few lines below by setExecuteOn, so the effective default is DoubleTap.
        executeOn = ExecuteOn.SingleTap;
        direction = Direction2D.XyDirection;
        isAnimated = true;

        // Set so that gestures still arrive after another modifier has handled them.
        setReceiveHandledEvents(true);
        setExecuteOn(ExecuteOn.DoubleTap);
    }

    /**
     * Gets or sets whether the ChartModifier should execute its action on Touch, Double Touch or some other event.
     */
    public final ExecuteOn getExecuteOn()
    {
        return executeOn;
    }

    public final void setExecuteOn(final ExecuteOn executeOn)
    {
        this.executeOn = executeOn;
    }

    public final Direction2D getDirection()
    {
        return direction;
    }

    public final void setDirection(final Direction2D direction)
    {
        this.direction = direction;
    }

    public final boolean getIsAnimated()
    {
        return isAnimated;
    }

    public final void setIsAnimated(final boolean isAnimated)
    {
        this.isAnimated = isAnimated;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e)
    {
        boolean result = super.onDoubleTap(e);

        if (executeOn == ExecuteOn.DoubleTap)
        {
            performZoom();
            result = true;
        }

        return result;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e)
    {
        boolean result = super.onSingleTapConfirmed(e);

        if (executeOn == ExecuteOn.SingleTap)
        {
            performZoom();
            result = true;
        }

        return result;
    }

    /**
     * onLongPress returns nothing, so a long-press zoom cannot mark the event handled.
     */
    @Override
    public void onLongPress(final MotionEvent e)
    {
        super.onLongPress(e);

        if (executeOn == ExecuteOn.LongPress)
        {
            performZoom();
        }
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
    {
        boolean result = super.onFling(e1, e2, velocityX, velocityY);

        if (executeOn == ExecuteOn.Fling)
        {
            performZoom();
            result = true;
        }

        return result;
    }

    protected void performZoom()
    {
        final IIxveVioSurface parentSurface = getParentSurface();

        // Without a parent surface there is nothing to zoom, so the call does nothing.
        if (parentSurface == null)
        {
            return;
        }

        // Zero is passed when animation is off.
        final long speed = isAnimated ? DEFAULT_ANIMATION_DURATION : 0;
        if (direction == Direction2D.XyDirection)
        {
            parentSurface.animateZoomExtents(speed);
        }
        else if (direction == Direction2D.YDirection)
        {
            parentSurface.animateZoomExtentsY(speed);
        }
        else
        {
            parentSurface.animateZoomExtentsX(speed);
        }
    }
}
