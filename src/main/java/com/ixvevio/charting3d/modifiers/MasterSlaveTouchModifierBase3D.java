/*
 * Routes touch down, move and up events to one of two sets of abstract handlers, chosen by whether
 * the event arguments are flagged as master or slave. Each event first passes canHandleTouch. Its
 * position is then written into the shared touchPoint, converted to modifier-surface coordinates
 * by updateCurrentPoint, and bounds-checked by isEnabledAt. Only after all of that does the
 * matching handler run. If any of these checks fails, clearAll is called so a subclass can drop
 * what it shows.
 */
package com.ixvevio.charting3d.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class MasterSlaveTouchModifierBase3D extends TouchModifierBase3D {

    /**
     * A single instance is reused for every event and handed to the handlers, so a handler that
     * keeps the point beyond its call must copy it.
     */
    private final PointF touchPoint = new PointF(Float.NaN, Float.NaN);

    /**
     * Passed unchanged to checkPointerCounter on every event, so only events whose pointer count
     * it accepts are handled.
     */
    private int executeOnPointerCount = -1;

    public final void setExecuteOnPointerCount(int executeOnPointerCount) {
        this.executeOnPointerCount = executeOnPointerCount;
    }

    public final int getExecuteOnPointerCount() {
        return executeOnPointerCount;
    }

    /**
     * Each of these three actions is created once and reused by handleTouch for its event type,
     * picking the master or slave handler per call.
     */
    private final Action2<PointF, Boolean> touchMoveAction = new Action2<PointF, Boolean>() {

        @Override
        public void execute(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchMoveEvent(point);
            } else {
                handleSlaveTouchMoveEvent(point);
            }
        }
    };
    private final Action2<PointF, Boolean> touchDownAction = new Action2<PointF, Boolean>() {

        @Override
        public void execute(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchDownEvent(point);
            } else {
                handleSlaveTouchDownEvent(point);
            }
        }
    };
    private final Action2<PointF, Boolean> touchUpAction = new Action2<PointF, Boolean>() {

        @Override
        public void execute(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchUpEvent(point);
            } else {
                handleSlaveTouchUpEvent(point);
            }
        }
    };

    @Override
    protected boolean onTouchDown(ModifierTouchEventArgs args) {
        return handleTouch(args, touchDownAction);
    }

    @Override
    protected boolean onTouchUp(ModifierTouchEventArgs args) {
        return handleTouch(args, touchUpAction);
    }

    @Override
    protected boolean onTouchMove(ModifierTouchEventArgs args) {
        return handleTouch(args, touchMoveAction);
    }

    protected abstract void handleMasterTouchDownEvent(PointF modifierPoint);

    protected abstract void handleMasterTouchMoveEvent(PointF modifierPoint);

    protected abstract void handleMasterTouchUpEvent(PointF modifierPoint);

    protected abstract void handleSlaveTouchDownEvent(PointF modifierPoint);

    protected abstract void handleSlaveTouchMoveEvent(PointF modifierPoint);

    protected abstract void handleSlaveTouchUpEvent(PointF modifierPoint);

    protected abstract void clearAll();

    /**
     * Requires x and y to be defined, and x to lie within 0 to the layout width inclusive. The y
     * bound applies only to master events. On a 100 by 100 surface, the point (10, -5) gives false
     * for a master event and true for a slave event.
     */
    protected boolean isEnabledAt(final PointF point, boolean isMaster) {
        final IChartModifierSurface modifierSurface = getModifierSurface();
        boolean res = ComparableUtil.isDefined(point.x) && ComparableUtil.isDefined(point.y)
                && point.x >= 0d && point.x <= modifierSurface.getLayoutWidth();
        if (isMaster) {
            res &= point.y >= 0d && point.y <= modifierSurface.getLayoutHeight();
        }
        return res;
    }

    /**
     * Overwrites currentPoint with the raw event position, then converts it in place to be
     * relative to the modifier surface. Subclasses may change where the point is taken from.
     */
    protected void updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args) {
        currentPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(currentPoint, getModifierSurface());
    }

    /**
     * Returns whether the event was handled. If either the precondition check or the bounds check
     * fails, the action is skipped and clearAll runs. For example, a move that leaves the surface
     * clears the subclass state instead of updating it.
     */
    private boolean handleTouch(ModifierTouchEventArgs args, Action2<PointF, Boolean> action) {
        final boolean isMaster = args.isMaster;
        boolean canHandle = canHandleTouch(args);

        if (canHandle) {
            updateCurrentPoint(touchPoint, args);
            canHandle = isEnabledAt(touchPoint, isMaster);

            if (canHandle) {
                action.execute(touchPoint, isMaster);
            }
        }

        if (!canHandle) {
            clearAll();
        }

        return canHandle;
    }

    /**
     * Needs an attached modifier surface, the enabled flag, and a matching pointer count. A slave
     * event is also accepted only when it lies inside its source bounds.
     */
    private boolean canHandleTouch(ModifierTouchEventArgs args) {
        return getModifierSurface() != null
                && getIsEnabled()
                && checkPointerCounter(args.e, executeOnPointerCount) && (args.isMaster || args.isInSourceBounds);
    }
}
