/*
 * Cursor tooltip: each series is hit-tested with a vertical slice at the touch point. A point
 * counts when it is a direct hit or lies within the data bounds. Every lifecycle callback is
 * ignored unless this chart is the master of the update.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;

public class CursorTooltipBehavior<T extends CursorModifier> extends TooltipBehavior<T>
{
    public CursorTooltipBehavior(final Class<T> modifierType, final int tooltipContainerLayoutResId)
    {
        super(modifierType, tooltipContainerLayoutResId);
    }

    @Override
    protected void updateHitTestInfo(final HitTestInfo hitTestInfo, final IRenderableSeries renderableSeries, final float x, final float y)
    {
        renderableSeries.verticalSliceHitTest(hitTestInfo, x, y);
    }

    @Override
    protected boolean isHitPointValid(final HitTestInfo hitTestInfo)
    {
        // An empty result is always rejected. Otherwise a point inside the data bounds is accepted
        // even when nothing is hit directly, so the cursor still shows values between data points.
        return !hitTestInfo.isEmpty() && (hitTestInfo.isHit || hitTestInfo.isWithinDataBounds);
    }

    @Override
    public void onBeginUpdate(final PointF updatePoint, final boolean isMaster)
    {
        // Events where this chart is not the master are dropped completely, so lastUpdatePoint is
        // not recorded for them.
        if (isMaster)
        {
            super.onBeginUpdate(updatePoint, isMaster);
        }
    }

    @Override
    public void onUpdate(final PointF updatePoint, final boolean isMaster)
    {
        if (isMaster)
        {
            super.onUpdate(updatePoint, isMaster);
        }
    }

    @Override
    public void onEndUpdate(final PointF updatePoint, final boolean isMaster)
    {
        if (isMaster)
        {
            super.onEndUpdate(updatePoint, isMaster);
            // The point is reset after the end of the update, so isLastPointValid reports false
            // and onIsEnabledChanged will not restart at a stale position.
            resetLastUpdatePoint();
        }
    }
}
