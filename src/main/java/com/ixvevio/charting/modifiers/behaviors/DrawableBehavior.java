/*
 * Draws onto a full-size overlay view added to the parent surface's modifier surface on attach.
 * Begin and update set shouldDrawOverlay; end and clear unset it. Each change posts an invalidate,
 * so onDraw calls the subclass's onDrawOverlay only while an update is active and the behavior is
 * enabled.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;

public abstract class DrawableBehavior<T extends IChartModifierCore> extends ModifierBehavior<T>
{
    /**
     * A new overlay is created on each attach; the field keeps the last one after detach.
     */
    private DrawableBehavior<T>.OverlayView overlayView;
    private boolean shouldDrawOverlay;

    protected DrawableBehavior(final Class<T> modifierType)
    {
        super(modifierType);
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        super.attachTo(services);

        overlayView = new OverlayView(parentSurface.getContext());
        parentSurface.getModifierSurface().safeAdd(overlayView);
    }

    @Override
    public void detach()
    {
        // This runs before super.detach because that call sets modifier to null.
        modifier.getModifierSurface().safeRemove(overlayView);
        super.detach();
    }

    @Override
    public void onBeginUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onBeginUpdate(updatePoint, isMaster);
        shouldDrawOverlay = true;
        invalidateOverlay();
    }

    private void invalidateOverlay()
    {
        // Without this check a redraw would be posted before the first attach, when overlayView is
        // still null. postInvalidate is Android's form of invalidate that may be called from
        // threads other than the UI thread.
        if (isAttached())
        {
            overlayView.postInvalidate();
        }
    }

    @Override
    public void onUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onUpdate(updatePoint, isMaster);
        shouldDrawOverlay = true;
        invalidateOverlay();
    }

    @Override
    public void onEndUpdate(final PointF updatePoint, final boolean isMaster)
    {
        super.onEndUpdate(updatePoint, isMaster);
        // Drawing is switched off, and the redraw wipes the overlay from the last frame.
        shouldDrawOverlay = false;
        invalidateOverlay();
    }

    @Override
    public void clear()
    {
        super.clear();
        shouldDrawOverlay = false;
        invalidateOverlay();
    }

    protected abstract void onDrawOverlay(final Canvas canvas);

    private class OverlayView extends View
    {
        /**
         * Params of -1 by -1 (MATCH_PARENT) make the overlay cover the whole surface, so
         * subclasses can use the canvas width and height as the surface size.
         */
        private final CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(-1, -1);

        public OverlayView(final Context context)
        {
            super(context);

            setLayoutParams(layoutParams);
            // Makes sure Android calls onDraw for this view.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(final Canvas canvas)
        {
            // The enabled state is checked again at draw time, so disabling the behavior hides the
            // overlay on its next redraw.
            if (!getIsEnabled() || !shouldDrawOverlay)
            {
                return;
            }

            onDrawOverlay(canvas);
        }
    }
}
