/*
 * Turns down, move and up touch events on a pie chart into master or slave callbacks that
 * subclasses implement. Each event passes through processTouch, which first checks that the
 * modifier can handle it. It then converts the touch position into modifier-surface coordinates in
 * one reused point, tests that point against the surface bounds, and runs the action for the event
 * kind. Whenever a check fails, the subclass's clearAll runs and false is returned.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class PieChartMasterSlaveTouchModifierBase extends PieChartTouchModifierBase {
    /**
     * Reused for every event and handed to the subclass handlers, so a handler must copy it to
     * keep a value past the call. It starts as NaN, which isEnabledAt treats as undefined.
     */
    private final PointF currentPoint = new PointF(Float.NaN, Float.NaN);

    /**
     * Each action picks the master or slave handler from the isMaster flag that processTouch
     * passes in.
     */
    private final Action2<PointF, Boolean> touchMoveAction = new Action2<PointF, Boolean>() {
        @Override
        public void execute(PointF pointF, Boolean isMaster) {
            dispatchMoveEvent(pointF, isMaster);
        }

        public void dispatchMoveEvent(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchMoveEvent(point);
            } else {
                handleSlaveTouchMoveEvent(point);
            }
        }
    };

    private final Action2<PointF, Boolean> touchDownAction = new Action2<PointF, Boolean>() {
        @Override
        public void execute(PointF pointF, Boolean isMaster) {
            dispatchDownEvent(pointF, isMaster);
        }

        public void dispatchDownEvent(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchDownEvent(point);
            } else {
                handleSlaveTouchDownEvent(point);
            }
        }
    };

    private final Action2<PointF, Boolean> touchUpAction = new Action2<PointF, Boolean>() {
        @Override
        public void execute(PointF pointF, Boolean isMaster) {
            dispatchUpEvent(pointF, isMaster);
        }

        public void dispatchUpEvent(PointF point, Boolean isMaster) {
            if (isMaster) {
                handleMasterTouchUpEvent(point);
            } else {
                handleSlaveTouchUpEvent(point);
            }
        }
    };

    @Override
    protected boolean onTouchDown(ModifierTouchEventArgs args) {
        return processTouch(args, touchDownAction);
    }

    @Override
    protected boolean onTouchUp(ModifierTouchEventArgs args) {
        return processTouch(args, touchUpAction);
    }

    @Override
    protected boolean onTouchMove(ModifierTouchEventArgs args) {
        return processTouch(args, touchMoveAction);
    }

    /**
     * The point is updated only after canHandleTouch passes, and the bounds check then reads that
     * fresh point. For example, a master touch at (120, -5) on a 300 by 200 surface fails the y
     * test, so clearAll runs and false is returned.
     */
    private boolean processTouch(ModifierTouchEventArgs args, Action2<PointF, Boolean> moveAction) {
        final boolean isMaster = args.isMaster;
        boolean canHandle = canHandleTouch(args);

        if (canHandle) {
            updateCurrentPoint(currentPoint, args);
            canHandle = isEnabledAt(currentPoint, isMaster);
            if (canHandle) {
                moveAction.execute(currentPoint, isMaster);
            }
        }

        if (!canHandle) {
            clearAll();
        }

        return canHandle;
    }

    /**
     * Requires a modifier surface and the enabled flag. A slave event must also lie in its source
     * bounds, while master events skip that test.
     */
    private boolean canHandleTouch(ModifierTouchEventArgs args) {
        final IChartModifierSurface parentSurface = getModifierSurface();
        return parentSurface != null && getIsEnabled() && (args.isMaster || args.isInSourceBounds);
    }

    /**
     * For both kinds, x must be defined and within 0 to width inclusive. Only master points are
     * also held to 0 to height, so a slave point with y = -40 still passes. The surface is read
     * without a null check, which relies on canHandleTouch having run first.
     */
    protected boolean isEnabledAt(final PointF point, boolean isMaster) {
        final IChartModifierSurface parentSurface = getModifierSurface();
        boolean isEnabled = ComparableUtil.isDefined(point.x)
                && ComparableUtil.isDefined(point.y)
                && point.x >= 0
                && point.x <= parentSurface.getWidth();

        if (isMaster) {
            isEnabled &= point.y >= 0 && point.y <= parentSurface.getHeight();
        }

        return isEnabled;
    }

    protected abstract void clearAll();

    protected abstract void handleSlaveTouchMoveEvent(PointF currentPoint);

    protected abstract void handleSlaveTouchDownEvent(PointF currentPoint);

    protected abstract void handleSlaveTouchUpEvent(PointF currentPoint);

    protected abstract void handleMasterTouchMoveEvent(PointF currentPoint);

    protected abstract void handleMasterTouchDownEvent(PointF currentPoint);

    protected abstract void handleMasterTouchUpEvent(PointF currentPoint);

    /**
     * Reads the primary pointer position and translates it in place into modifier-surface
     * coordinates. Subclasses may override this to move the point first.
     */
    protected void updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args) {
        currentPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(currentPoint, getModifierSurface());
    }
}
