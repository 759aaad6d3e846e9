/*
 * Lets a drag on an axis scale or pan that axis. On down, the touch is hit-tested against each
 * applicable axis, whose bounds are widened to minTouchArea when they are thinner. The first axis
 * hit becomes the active axis, and the modifier records which half of it was touched. Scroll
 * events then call the subclass's pan or scale step on that axis under an update suspension, and
 * up or cancel clears the active axis. When a modifier is not the master of its group, it reuses
 * the master's hit test and copies the master's half.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.utility.PointUtil;

import java.util.Objects;

public abstract class AxisDragModifierBase extends GestureModifierBase {

    private AxisDragMode dragMode = AxisDragMode.Scale;
    /**
     * The minimum thickness, in pixels, of an axis's touch target. Zero leaves the axis bounds as
     * they are.
     */
    private float minTouchArea = 0;

    /**
     * Set by a successful hit test or copied from the master. It stays null when nothing was hit,
     * which makes onScroll return false.
     */
    private IAxis activeAxis;
    private boolean isSecondHalf;

    /**
     * Reused for each axis during hit testing, so its contents are valid only for the axis most
     * recently tested.
     */
    private final RectF axisBounds = new RectF();

    public final AxisDragMode getDragMode() { return dragMode; }

    public final void setDragMode(AxisDragMode dragMode) {
        if (Objects.equals(this.dragMode, dragMode)) {
            return;
        }

        this.dragMode = dragMode;
    }

    public final float getMinTouchArea() { return minTouchArea; }

    public final void setMinTouchArea(float minTouchArea) {
        if (this.minTouchArea == minTouchArea) {
            return;
        }

        this.minTouchArea = minTouchArea;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        final ModifierTouchEventArgs originalTouchEvent = getOriginalTouchEvent();
        final boolean isMaster = originalTouchEvent.isMaster;
        final float x = e.getX();
        final float y = e.getY();

        // A non-master modifier delegates the hit test to the master modifier of the same class
        // and events group tag. If no such master exists, the touch is not handled.
        final AxisDragModifierBase masterModifier = !isMaster ? AxisDragModifierBase.getMasterModifier(this, originalTouchEvent.source) : this;
        final boolean handled = masterModifier != null && masterModifier.hitTestAxes(x, y);

        // copy active axis and second half data from master
        // (happens if we hit test axes from separate modifier in the same group)
        if (!isMaster && handled) {
            isSecondHalf = masterModifier.isSecondHalf;
            // This takes the first applicable axis of this modifier, so it expects at least one to
            // exist; next() on an empty iterator throws.
            activeAxis = getApplicableAxes().iterator().next();
        }

        return handled;
    }

    private boolean hitTestAxes(final float x, final float y) {
        boolean handled = false;
        for (final IAxis axis : getApplicableAxes()) {
            axis.getBoundsRelativeTo(axisBounds, getParentSurface());

            final boolean isHorizontal = axis.isHorizontalAxis();
            final float actualHeight = axisBounds.height();
            // A thin horizontal axis is grown equally above and below. For example, with height 20
            // and minTouchArea 40, top moves up by 10 and bottom is set to top plus 40, which adds
            // 10 on each side.
            if (isHorizontal && actualHeight < minTouchArea) {
                axisBounds.top -= (minTouchArea - actualHeight) / 2;
                axisBounds.bottom = axisBounds.top + minTouchArea;
            }

            final float actualWidth = axisBounds.width();
            // Vertical axes are widened the same way along x, centred on their original bounds.
            if (!isHorizontal && actualWidth < minTouchArea) {
                axisBounds.left -= (minTouchArea - actualWidth) / 2;
                axisBounds.right = axisBounds.left + minTouchArea;
            }

            handled = axisBounds.contains(x, y);

            // The first axis containing the touch wins. Later axes are not tested, even if their
            // widened bounds overlap it.
            if (handled) {
                activeAxis = axis;
                isSecondHalf = getIsSecondHalf(x, y, axisBounds, isHorizontal);
                break;
            }
        }

        return handled;
    }

    @Override
    protected void onUp(final MotionEvent e) {
        super.onUp(e);
        // Clearing the axis after the base handling stops any further scroll from acting on it
        // until the next successful down.
        activeAxis = null;
    }

    @Override
    protected void onCancel(final MotionEvent e) {
        super.onCancel(e);
        activeAxis = null;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        IAxis axis = activeAxis;
        if (axis == null) {
            return false;
        }

        // All range changes made during one scroll step are batched under the axis's update
        // suspension, which is released in finally.
        final IUpdateSuspender suspender = axis.suspendUpdates();
        try {
            if (dragMode == AxisDragMode.Scale) {
                performScale(distanceX, distanceY, isSecondHalf, activeAxis);
            } else {
                performPan(distanceX, distanceY, isSecondHalf, activeAxis);
            }

        } finally {
            suspender.dispose();
        }

        return true;
    }

    protected abstract void performPan(float distanceX, float distanceY, boolean isSecondHalf, IAxis axis);

    /**
     * With AutoRange.Always, the visible range is not scaled directly. A clone is scaled, and
     * applyRelativeScaleToRange then turns it into grow-by fractions written into the range
     * returned by getGrowBy. Otherwise the live visible range is scaled in place.
     */
    protected void performScale(float distanceX, float distanceY, boolean isSecondHalf, IAxis axis) {
        if (axis.getAutoRange() == AutoRange.Always) {
            final IRange oldVisibleRangeClone = RangeFactory.clone(axis.getVisibleRange());
            // This is the same object as the clone, so the scaled result is what gets passed on as
            // fromRange.
            final IRange visibleRange = oldVisibleRangeClone;
            applyScaleToRange(visibleRange, distanceX, distanceY, isSecondHalf, axis);
            applyRelativeScaleToRange(axis.getGrowBy(), oldVisibleRangeClone, axis);
        } else {
            applyScaleToRange(axis.getVisibleRange(), distanceX, distanceY, isSecondHalf, axis);
        }
    }

    protected abstract void applyScaleToRange(IRange visibleRange, float distanceX, float distanceY, boolean isSecondHalf, IAxis axis);

    /**
     * Expresses fromRange as padding relative to the axis's current visible range. With visible
     * range 0..10 and no grow-by, marginRescale is 0 and rangeRescale is 10. A scaled range of
     * -2..12 then gives min (-2-0)/(0-10) = 0.2 and max (12-10)/(10-0) = 0.2, which is 20 percent
     * padding on each side.
     */
    protected void applyRelativeScaleToRange(IRange applyTo, IRange fromRange, IAxis axis) {
        final double minValue = fromRange.getMinAsDouble();
        final double maxValue = fromRange.getMaxAsDouble();
        final IRange visibleRange = axis.getVisibleRange();
        final double oldVisibleMin = visibleRange.getMinAsDouble();
        final double oldVisibleMax = visibleRange.getMaxAsDouble();

        final IRange<Double> growBy = axis.getGrowBy();

        // A null grow-by counts as zero padding on both sides.
        final double growByMin = growBy != null ? growBy.getMin() : 0;
        final double growByMax = growBy != null ? growBy.getMax() : 0;

        final double visibleMinGrowByMin = oldVisibleMin * growByMax;
        final double marginRescale = (oldVisibleMin + visibleMinGrowByMin + oldVisibleMax * growByMin)
                / (growByMin + 1 + growByMax);
        final double rangeRescale = (oldVisibleMax + visibleMinGrowByMin) / (growByMax + 1);

        applyTo.setMinMaxDouble((minValue - marginRescale) / (marginRescale - rangeRescale),
                (maxValue - rangeRescale) / (rangeRescale - marginRescale));
    }

    /**
     * Returns true for the right half of a horizontal axis or the lower half of a vertical one.
     * For example, on bounds 0..100 wide, a touch at x 70 on a horizontal axis is in the second
     * half.
     */
    protected boolean getIsSecondHalf(final float x, final float y, final RectF axisBounds, final boolean horizontalAxis) {
        return !(horizontalAxis
                ? PointUtil.isInBounds(x, y, axisBounds.left, axisBounds.top, axisBounds.left + axisBounds.width() / 2, axisBounds.bottom)
                : PointUtil.isInBounds(x, y, axisBounds.left, axisBounds.top, axisBounds.right, axisBounds.top + axisBounds.height() / 2));
    }

    protected abstract Iterable<IAxis> getApplicableAxes();

    public enum AxisDragMode {
        Scale, Pan
    }
}
