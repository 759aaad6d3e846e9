/*
 * Animates the camera back to a reset view when the configured gesture occurs. Each of the four
 * gesture callbacks first calls the base implementation, then runs performZoomExtents only if
 * executeOn matches that gesture. The defaults are a double tap, a 500 animation duration,
 * auto-fit on, a target at the origin and a position of (-300, 100, -300). It also opts in to
 * events that other modifiers have already handled.
 */
package com.ixvevio.charting3d.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.modifiers.ExecuteOn;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.visuals.camera.ICameraController;

public class ZoomExtentsModifier3D extends GestureModifierBase3D
{
    /**
     * Used only when autoFitRadius is false; the zoom-to-fit path never reads it.
     */
    private Vector3 resetTarget;
    /**
     * May be set to null, in which case the camera's current position is reused and only the
     * target or fit changes.
     */
    private Vector3 resetPosition;
    private boolean autoFitRadius;
    /**
     * Passed unchanged to whichever camera animation call runs.
     */
    private long animationDuration;
    private ExecuteOn executeOn;

    public ZoomExtentsModifier3D()
    {
        resetTarget = new Vector3(0f, 0f, 0f);
        resetPosition = new Vector3(-300f, 100f, -300f);
        executeOn = ExecuteOn.DoubleTap;
        autoFitRadius = true;
        animationDuration = 500L;

        // Lets the reset gesture fire even after another modifier has marked the event as handled.
        setReceiveHandledEvents(true);
    }

    public final Vector3 getResetTarget()
    {
        return resetTarget;
    }

    public final void setResetTarget(Vector3 resetTarget)
    {
        this.resetTarget = resetTarget;
    }

    public final Vector3 getResetPosition()
    {
        return resetPosition;
    }

    public final void setResetPosition(Vector3 resetPosition)
    {
        this.resetPosition = resetPosition;
    }

    public final boolean getAutoFitRadius()
    {
        return autoFitRadius;
    }

    public final void setAutoFitRadius(boolean autoFitRadius)
    {
        this.autoFitRadius = autoFitRadius;
    }

    public final long getAnimationDuration()
    {
        return animationDuration;
    }

    public final void setAnimationDuration(long animationDuration)
    {
        this.animationDuration = animationDuration;
    }

    public final ExecuteOn getExecuteOn()
    {
        return executeOn;
    }

    public final void setExecuteOn(ExecuteOn executeOn)
    {
        this.executeOn = executeOn;
    }

    //region Gesture detector callbacks
    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        boolean isHandled = super.onDoubleTap(e);

        if (executeOn == ExecuteOn.DoubleTap)
        {
            performZoomExtents();
            // The event is marked handled once the zoom runs, even if the base returned false; for
            // other gestures the base result is kept.
            isHandled = true;
        }
        return isHandled;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        boolean isHandled = super.onSingleTapConfirmed(e);

        if (executeOn == ExecuteOn.SingleTap)
        {
            performZoomExtents();
            isHandled = true;
        }

        return isHandled;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        super.onLongPress(e);

        // onLongPress returns nothing, so no handled flag is reported for this gesture.
        if (executeOn == ExecuteOn.LongPress)
        {
            performZoomExtents();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        boolean isHandled = super.onFling(e1, e2, velocityX, velocityY);

        if (executeOn == ExecuteOn.Fling)
        {
            performZoomExtents();
            isHandled = true;
        }
        return isHandled;
    }
    //endregion

    /**
     * Zoom to the extents of the scene
     */
    protected void performZoomExtents()
    {
        final ICameraController camera = getCamera();

        // Without a camera there is nothing to animate, and the call returns quietly.
        if (camera == null)
            return;

        Vector3 position = resetPosition;

        if (position == null)
            position = camera.getPosition();

        // animateZoomToFit receives only the position, so resetTarget plays no part; otherwise the
        // camera animates to both the position and resetTarget.
        if (autoFitRadius)
            camera.animateZoomToFit(position, animationDuration);
        else
            camera.animate(position, resetTarget, animationDuration);
    }
}
