/*
 * Turns drags on Y axes into a pan or a rescale of one end of the range. It inverts the base
 * class's half test, moves the touched end by the raw, unnegated delta, then clips to the axis's
 * visible range limit when one is set. Panning scrolls by the raw delta with no clipping.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.RectF;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeClipMode;

/**
 * Axis drag modifier which pans or scales the Y axes.
 */
public class YAxisDragModifier extends AxisDragModifierBase
{
    @Override
    protected boolean getIsSecondHalf(final float x, final float y, final RectF axisBounds, final boolean isHorizontalAxis)
    {
        // The half test is inverted relative to the base class, so the region the base calls
        // second half drives the min here.
        return !super.getIsSecondHalf(x, y, axisBounds, isHorizontalAxis);
    }

    @Override
    protected void applyScaleToRange(final IRange applyTo, final float xDelta, final float yDelta, final boolean isSecondHalf, final IAxis axis)
    {
        final IAxisInteractivityHelper interactivityHelper = axis.getCurrentInteractivityHelper();

        // The delta is not negated, in contrast to XAxisDragModifier.
        final float delta = axis.isHorizontalAxis() ? xDelta : yDelta;

        if (isSecondHalf)
        {
            interactivityHelper.scrollInMaxDirection(applyTo, delta);
        }
        else
        {
            interactivityHelper.scrollInMinDirection(applyTo, delta);
        }

        final IRange visibleRangeLimit = axis.getVisibleRangeLimit();

        // With no limit set, the scaled range is left unclipped.
        if (visibleRangeLimit != null)
        {
            clipToRange(applyTo, visibleRangeLimit, axis.getVisibleRangeLimitMode());
        }
    }

    /**
     * A generic helper, so that the raw IRange values from the caller can be passed to clipTo with
     * one shared element type.
     */
    private static <T extends Comparable<T>> void clipToRange(final IRange<T> range, final IRange<T> visibleRange, final RangeClipMode visibleRangeLimitMode)
    {
        range.clipTo(visibleRange, visibleRangeLimitMode);
    }

    @Override
    protected void performPan(final float xDelta, final float yDelta, final boolean isSecondHalf, final IAxis axis)
    {
        // Y panning never clips, whatever limits the axis has.
        axis.scroll(axis.isHorizontalAxis() ? xDelta : yDelta, ClipMode.None);
    }

    @Override
    protected Iterable<IAxis> getApplicableAxes()
    {
        return getYAxes();
    }
}
