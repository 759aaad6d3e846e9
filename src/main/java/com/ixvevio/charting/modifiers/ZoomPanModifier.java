package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;

/**
 * Provides a pan modifier which scrolls the axes on touch drag and continues scrolling after a fling
 */
public class ZoomPanModifier extends GestureModifierBase
{
    private Direction2D direction;
    private Scroller scroller;

    private int lastX;
    private int lastY;
    private boolean isDownInBounds;
    private ClipMode clipModeX;
    private ClipMode clipModeY;
    private ClipModeTarget clipModeTargetX;
    private ClipModeTarget clipModeTargetY;
    private boolean zoomExtentsY;

    /**
     * Creates an instance of the {@link ZoomPanModifier} class
     */
    public ZoomPanModifier()
    {
        direction = Direction2D.XyDirection;
        clipModeX = ClipMode.None;
        clipModeY = ClipMode.None;
        clipModeTargetX = ClipModeTarget.MaximumRange;
        clipModeTargetY = ClipModeTarget.MaximumRange;
        zoomExtentsY = true;
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        super.attachTo(services);
        scroller = new Scroller(getParentSurface().getContext(), new DecelerateInterpolator());
    }

    @Override
    public void detach()
    {
        super.detach();
        scroller = null;
    }

    /**
     * Gets or sets the {@link com.ixvevio.charting.Direction2D} that this modifier will pan in. XyDirection (Default), XDirection or YDirection.
     */
    public final Direction2D getDirection()
    {
        return direction;
    }

    public final void setDirection(final Direction2D direction)
    {
        this.direction = direction;
    }

    /**
     * Will cause the XAxis to clip when panned. Defaults to None.
     * See the {@link com.ixvevio.charting.ClipMode} enumeration for more details
     */
    public final ClipMode getClipModeX()
    {
        return clipModeX;
    }

    public final void setClipModeX(final ClipMode clipModeX)
    {
        this.clipModeX = clipModeX;
    }

    /**
     * Specifies the target to which this XAxis should clip. Defaults to MaximumRange.
     * See the {@link com.ixvevio.charting.ClipModeTarget} enumeration for more details
     */
    public final ClipModeTarget getClipModeTargetX()
    {
        return clipModeTargetX;
    }

    public final void setClipModeTargetX(final ClipModeTarget clipModeTargetX)
    {
        this.clipModeTargetX = clipModeTargetX;
    }

    /**
     * Will cause the YAxis to clip when panned. Defaults to None.
     * See the {@link com.ixvevio.charting.ClipMode} enumeration for more details
     */
    public final ClipMode getClipModeY()
    {
        return clipModeY;
    }

    public final void setClipModeY(final ClipMode clipModeY)
    {
        this.clipModeY = clipModeY;
    }

    /**
     * Specifies the target to which this YAxis should clip. Defaults to MaximumRange.
     * See the {@link com.ixvevio.charting.ClipModeTarget} enumeration for more details
     */
    public final ClipModeTarget getClipModeTargetY()
    {
        return clipModeTargetY;
    }

    public final void setClipModeTargetY(final ClipModeTarget clipModeTargetY)
    {
        this.clipModeTargetY = clipModeTargetY;
    }

    /**
     * Gets or sets whether, when panning in the X-direction only, this ChartModifier will also zoom the Y-direction to extents so that all
     * data is visible
     */
    public final boolean getZoomExtentsY()
    {
        return zoomExtentsY;
    }

    public final void setZoomExtentsY(final boolean zoomExtentsY)
    {
        this.zoomExtentsY = zoomExtentsY;
    }

    @Override
    public boolean onDown(final MotionEvent e)
    {
        // A new touch stops any running fling so it does not fight the drag.
        scroller.forceFinished(true);

        // Only touches starting inside the surface bounds start scrolling or flinging.
        return isDownInBounds = getParentSurface() != null && getOriginalTouchEvent().isInSourceBounds;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
    {
        if (isDownInBounds)
        {
            scroll(distanceX, distanceY);

            return true;
        }

        return false;
    }

    protected void scroll(float distanceX, float distanceY)
    {
        final IIxveVioSurface parentSurface = getParentSurface();
        
        // Updates are suspended so all axes scroll in one redraw; the finally block always resumes
        // them, even on exceptions.
        final IUpdateSuspender suspender = parentSurface.suspendUpdates();

        try
        {
            if (direction != Direction2D.YDirection)
            {
                // Only X axes with the same orientation as the primary X axis are scrolled, so a
                // rotated axis is not moved by the wrong finger delta.
                final boolean xAxisHorizontal = getXAxis().isHorizontalAxis();

                for (final IAxis axis : getXAxes())
                {
                    final boolean axisIsHorizontal = axis.isHorizontalAxis();

                    if (axisIsHorizontal != xAxisHorizontal)
                    {
                        continue;
                    }

                    // X deltas are negated, while Y axes below take the raw delta, because screen
                    // Y grows downward.
                    axis.scroll(axisIsHorizontal ? -distanceX : -distanceY, clipModeX, clipModeTargetX);
                }
            }

            if (direction == Direction2D.XDirection)
            {
                // In X-only panning the Y axes are not scrolled but may be refit to the data.
                if (zoomExtentsY)
                {
                    parentSurface.zoomExtentsY();
                }
            }
            else
            {
                for (final IAxis axis : getYAxes())
                {
                    axis.scroll(axis.isHorizontalAxis() ? distanceX : distanceY, clipModeY, clipModeTargetY);
                }
            }
        }
        finally
        {
            suspender.dispose();
        }
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
    {
        if (!isDownInBounds)
        {
            return false;
        }

        // Unbounded min and max limits let the fling run until its velocity decays; the bounds are
        // handled by axis clipping.
        scroller.fling(
                Math.round(e1.getX()),
                Math.round(e1.getY()),
                Math.round(velocityX),
                Math.round(velocityY),
                Integer.MIN_VALUE,
                Integer.MAX_VALUE,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE);

        if (scroller.computeScrollOffset())
        {
            // Positions start at the touch-down point so the first step scrolls by the distance
            // moved since then.
            lastX = scroller.getStartX();
            lastY = scroller.getStartY();

            return true;
        }

        return false;
    }

    @Override
    public void onRenderSurfaceRendered(final RenderedMessage message)
    {
        // Each rendered frame advances the fling by one step, and scrolling triggers the next
        // render until the scroller finishes.
        super.onRenderSurfaceRendered(message);

        // The null check covers frames that arrive after detach.
        if (scroller != null && scroller.computeScrollOffset())
        {
            final int currentX = scroller.getCurrX();
            final int currentY = scroller.getCurrY();

            // The step is the change since the last frame, such as last 100 and current 90 giving
            // a scroll of 10.
            scroll(lastX - currentX, lastY - currentY);

            lastX = currentX;
            lastY = currentY;
        }
    }
}
