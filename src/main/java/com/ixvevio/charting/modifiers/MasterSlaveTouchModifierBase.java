/*
 * Touch down, move and up all run through processTouch. It checks for a surface, the enabled flag
 * and, for a slave touch, the source bounds. It then maps the event onto the modifier surface in
 * one reused point and tests that point with isEnabledAt. A failed check calls clearAll and
 * reports the touch as unhandled; otherwise the matching master or slave handler receives the
 * point.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Hands touch down, move and up, at a point on the modifier surface, to the master handlers for
 * the surface's own touches and to the slave handlers for touches shared by a modifier group; a
 * touch that can't be taken clears the modifier.
 */
public abstract class MasterSlaveTouchModifierBase extends TouchModifierBase {
    /**
     * Internal action codes that let the three touch overrides share processTouch.
     */
    private static final int DOWN = 0, MOVE = 1, UP = 2;

    /**
     * NaN until the first touch. Handlers receive this same instance, which the next touch
     * overwrites, so a handler must copy it to keep it.
     */
    private final PointF currentPoint = new PointF(Float.NaN, Float.NaN);

    @Override
    protected boolean onTouchDown(ModifierTouchEventArgs args) {
        return processTouch(args, DOWN);
    }

    @Override
    protected boolean onTouchMove(ModifierTouchEventArgs args) {
        return processTouch(args, MOVE);
    }

    @Override
    protected boolean onTouchUp(ModifierTouchEventArgs args) {
        return processTouch(args, UP);
    }

    private boolean processTouch(ModifierTouchEventArgs args, int action) {
        final boolean isMaster = args.isMaster;
        // Short-circuiting checks the surface for null before isEnabledAt, which reads the
        // surface's size.
        boolean canHandle = getModifierSurface() != null && getIsEnabled() && (isMaster || args.isInSourceBounds);
        if (canHandle) {
            updateCurrentPoint(currentPoint, args);
            canHandle = isEnabledAt(currentPoint, isMaster);
        }
        // clearAll runs on every refused event, so each move outside the surface clears the
        // modifier again.
        if (!canHandle) {
            clearAll();
            return false;
        }

        final PointF point = currentPoint;
        if (action == DOWN) {
            if (isMaster) handleMasterTouchDownEvent(point); else handleSlaveTouchDownEvent(point);
        } else if (action == MOVE) {
            if (isMaster) handleMasterTouchMoveEvent(point); else handleSlaveTouchMoveEvent(point);
        } else {
            if (isMaster) handleMasterTouchUpEvent(point); else handleSlaveTouchUpEvent(point);
        }
        return true;
    }

    /**
     * A defined point within the surface's width; the master's point also within its height.
     */
    protected boolean isEnabledAt(PointF point, boolean isMaster) {
        final IChartModifierSurface surface = getModifierSurface();
        // Example on a surface 400 wide and 300 high: a slave point (410, 50) fails the width
        // test, a slave point (200, -20) passes because a slave's y is not bounded, and a master
        // point (200, -20) fails. NaN in either coordinate fails.
        final boolean inWidth = ComparableUtil.isDefined(point.x) && ComparableUtil.isDefined(point.y)
                && point.x >= 0 && point.x <= surface.getWidth();
        return inWidth && (!isMaster || (point.y >= 0 && point.y <= surface.getHeight()));
    }

    protected void updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args) {
        currentPoint.set(args.e.getX(), args.e.getY());
        // The raw event position is mapped in place onto the modifier surface.
        getPointRelativeTo(currentPoint, getModifierSurface());
    }

    /**
     * Called whenever a touch is refused, for the master and for slaves alike.
     */
    protected abstract void clearAll();

    protected abstract void handleMasterTouchDownEvent(PointF point);

    protected abstract void handleMasterTouchMoveEvent(PointF point);

    protected abstract void handleMasterTouchUpEvent(PointF point);

    protected abstract void handleSlaveTouchDownEvent(PointF point);

    protected abstract void handleSlaveTouchMoveEvent(PointF point);

    protected abstract void handleSlaveTouchUpEvent(PointF point);
}
