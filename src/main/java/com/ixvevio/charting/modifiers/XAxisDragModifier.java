/*
 * Turns drags on X axes into either a pan or a rescale of one end of the axis range, with the base
 * class deciding which half of the axis was touched. A rescale moves the touched end of the
 * working range by the negated drag delta. Unless the axis always auto-ranges, the range is then
 * clipped against a limit chosen by clipModeTargetX, following the rules of clipModeX. A pan
 * scrolls the axis by the same negated delta using clipModeX.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;

/**
 * Axis drag modifier which pans or scales the X axes.
 */
public class XAxisDragModifier extends AxisDragModifierBase
{
    /**
     * Used both when clipping a scaled range and when panning.
     */
    private ClipMode clipModeX = ClipMode.ClipAtExtents;
    private ClipModeTarget clipModeTargetX = ClipModeTarget.MaximumRange;

    /**
     * Will cause the XAxis to clip when panned or scaled. Defaults to ClipAtExtents.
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
     * Specifies the target to which this XAxis should clip: the maximum range, data range or visible range limit. Defaults to MaximumRange.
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

    @Override
    protected void applyScaleToRange(final IRange applyTo, final float xDelta, final float yDelta, final boolean isSecondHalf, final IAxis axis)
    {
        final IAxisInteractivityHelper axisInteractivityHelper = axis.getCurrentInteractivityHelper();

        // The sign is flipped here, unlike YAxisDragModifier, which uses the raw delta.
        final float delta = getDirectionalDelta(xDelta, yDelta, axis);

        // A touch on the second half moves the range's max; otherwise the min moves.
        if (isSecondHalf)
        {
            axisInteractivityHelper.scrollInMaxDirection(applyTo, delta);
        }
        else
        {
            axisInteractivityHelper.scrollInMinDirection(applyTo, delta);
        }

        // Axes whose AutoRange is Always are left unclipped.
        if (axis.getAutoRange() != AutoRange.Always)
        {
            final IRange maximumRange;

            // Any target other than DataRange or VisibleRangeLimit, MaximumRange included, falls
            // to the default branch.
            switch (clipModeTargetX)
            {
                case DataRange:
                    maximumRange = axis.getDataRange();
                    break;
                case VisibleRangeLimit:
                    maximumRange = axis.getVisibleRangeLimit();
                    break;
                default:
                    maximumRange = axis.getMaximumRange();
                    break;
            }

            applyClipping(applyTo, delta, isSecondHalf, axisInteractivityHelper, maximumRange, axis.getVisibleRange());
        }
    }

    @Override
    protected void performPan(final float xDelta, final float yDelta, final boolean isSecondHalf, final IAxis axis)
    {
        axis.scroll(getDirectionalDelta(xDelta, yDelta, axis), clipModeX);
    }

    /**
     * A horizontal axis follows finger movement along x and a vertical axis follows movement along
     * y, with the sign negated; for example, xDelta 10 on a horizontal axis gives -10.
     */
    private float getDirectionalDelta(float xDelta, float yDelta, IAxis axis)
    {
        return axis.isHorizontalAxis() ? -xDelta : -yDelta;
    }

    private <T extends Comparable<T>> void applyClipping(
            final IRange<T> range,
            final float delta,
            final boolean isSecondHalf,
            final IAxisInteractivityHelper axisInteractivityHelper,
            final IRange<T> maximumRange,
            final IRange<T> visibleRange)
    {
        // With ClipMode.None the scaled range is kept as it is.
        if (clipModeX != ClipMode.None)
        {
            // The clip runs on a copy so that the unclipped ends are still available for
            // comparison. For example, range [0,120] clipped to [0,100] gives a copy of [0,100],
            // so maxChanged is true and minChanged is false.
            final IRange<T> clippedRange = RangeFactory.clone(range);
            clippedRange.clipTo(maximumRange);

            final boolean minChanged = clippedRange.getMin().compareTo(range.getMin()) != 0;
            final boolean maxChanged = clippedRange.getMax().compareTo(range.getMax()) != 0;

            // Only the end being dragged is checked; a clip on the opposite end is ignored.
            if (isSecondHalf)
            {
                if (maxChanged)
                {
                    // ClipAtMin leaves the max free to pass the limit.
                    if (clipModeX != ClipMode.ClipAtMin)
                    {
                        range.setMax(clippedRange.getMax());
                    }

                    // StretchAtExtents discards the clipped max by resetting the range to the
                    // visible range, then applies the delta to the min instead. Dragging past the
                    // max limit therefore stretches the other end.
                    if (clipModeX == ClipMode.StretchAtExtents)
                    {
                        range.set(visibleRange);

                        axisInteractivityHelper.scrollInMinDirection(range, delta);
                    }
                }
            }
            else
            {
                if (minChanged)
                {
                    if (clipModeX != ClipMode.ClipAtMax)
                    {
                        range.setMin(clippedRange.getMin());
                    }

                    // The mirror case: past the min limit, the range resets to the visible range
                    // and the delta goes to the max.
                    if (clipModeX == ClipMode.StretchAtExtents)
                    {
                        range.set(visibleRange);

                        axisInteractivityHelper.scrollInMaxDirection(range, delta);
                    }
                }
            }
        }
    }

    @Override
    protected Iterable<IAxis> getApplicableAxes()
    {
        return getXAxes();
    }
}
