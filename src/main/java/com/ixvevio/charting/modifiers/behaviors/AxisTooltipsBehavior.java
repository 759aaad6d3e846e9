/*
 * Shows one tooltip per axis at the current touch point. The base class calls updateXAxisTooltip
 * or updateYAxisTooltip for each tooltip, and both lead to updateAxisTooltip. That method moves
 * the point into the axis's own coordinates, checks that it lies inside the axis layout, then
 * writes the data value into the tooltip, places it and positions its view through
 * TooltipLayoutUpdater. A point outside the axis removes the tooltip instead. tempPoint and
 * layoutUpdater are scratch objects that every update call reuses, rather than allocating new
 * ones.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisTooltip;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.Guard;

public class AxisTooltipsBehavior<T extends IChartModifier> extends AxisTooltipsBehaviorBase<T> implements Func1<IAxis, IAxisTooltip>
{
    /**
     * Scratch copy that translatePoint changes in place, so the caller's updatePoint keeps its
     * surface coordinates.
     */
    private final PointF tempPoint = new PointF();
    /**
     * Reused for every tooltip: it is loaded with an axis and coordinate just before updateTooltip
     * and emptied right after.
     */
    private final TooltipLayoutUpdater layoutUpdater = new TooltipLayoutUpdater();

    public AxisTooltipsBehavior(final Class<T> modifierType)
    {
        super(modifierType);
    }

    @Override
    protected void updateXAxisTooltip(final IAxisTooltip axisTooltip, final PointF updatePoint)
    {
        updateAxisTooltip(axisTooltip, updatePoint);
    }

    @Override
    protected void updateYAxisTooltip(final IAxisTooltip axisTooltip, final PointF dataPosition)
    {
        updateAxisTooltip(axisTooltip, dataPosition);
    }

    private void updateAxisTooltip(final IAxisTooltip axisTooltip, final PointF updatePoint)
    {
        final IAxis axis = axisTooltip.getAxis();

        // After translation, tempPoint holds the axis-local coordinate used for the bounds check
        // and layout. updatePoint keeps the untranslated coordinate, which the coordinate
        // calculator turns into the data value.
        tempPoint.set(updatePoint);
        modifier.getModifierSurface().translatePoint(tempPoint, axis);

        final ICoordinateCalculator coordinateCalculator = axis.getCurrentCoordinateCalculator();
        final float layoutCoordinate;
        final float updateCoordinate;

        // Only the component along the axis direction matters: x for a horizontal calculator, y
        // for a vertical one.
        if (coordinateCalculator.isHorizontalAxisCalculator())
        {
            layoutCoordinate = tempPoint.x;
            updateCoordinate = updatePoint.x;
        }
        else
        {
            layoutCoordinate = tempPoint.y;
            updateCoordinate = updatePoint.y;
        }

        // Inside the axis, the tooltip is refreshed, placed and positioned. Outside, it is taken
        // off the axis modifier surface, so it disappears as soon as the point leaves the axis.
        if (isWithinAxisBounds(axis, layoutCoordinate))
        {
            axisTooltip.update(coordinateCalculator.getDataValue(updateCoordinate));
            tryAddTooltip(axisTooltip);

            // The finally block clears the updater's axis reference even if updateTooltip throws,
            // so the shared updater never keeps an axis between calls.
            try
            {
                layoutUpdater.setAxisAndValue(axis, layoutCoordinate);
                axisTooltip.updateTooltip(layoutUpdater);
            }
            finally
            {
                layoutUpdater.dispose();
            }
        }
        else
        {
            axisTooltip.removeFrom(axis.getAxisModifierSurface());
        }
    }

    /**
     * Both ends are inclusive. With a layout width of 400, coordinates 0 and 400 pass, while -1
     * and 401 fail.
     */
    private static boolean isWithinAxisBounds(final IAxis axis, final float coordinate)
    {
        final boolean isWithinAxisBounds;

        if (axis.isHorizontalAxis())
        {
            isWithinAxisBounds = coordinate <= axis.getLayoutWidth() && coordinate >= 0;
        }
        else
        {
            isWithinAxisBounds = coordinate <= axis.getLayoutHeight() && coordinate >= 0;
        }

        return isWithinAxisBounds;
    }

    /**
     * For a horizontal axis, the tooltip is pinned to the top edge when the alignment is Auto or
     * Bottom, and to the bottom edge for any other alignment. For a vertical axis, it follows the
     * coordinate.
     */
    private static void positionTooltipY(final IAxis axis, final CanvasLayout.LayoutParams lp, final float coordinate)
    {
        if (axis.isHorizontalAxis())
        {
            final AxisAlignment axisAlignment = axis.getAxisAlignment();
            if (axisAlignment == AxisAlignment.Auto || axisAlignment == AxisAlignment.Bottom)
            {
                lp.setTop(0);
            }
            else
            {
                lp.setBottom(0);
            }
        }
        else
        {
            // 4 is the layout's vertical alignment flag for centering on the coordinate
            lp.setTopWithAlignment((int) coordinate, 4);
        }
    }

    /**
     * For a vertical axis, the tooltip is pinned to the left edge when the alignment is Auto or
     * Right, and to the right edge otherwise. For a horizontal axis, it follows the coordinate.
     */
    private static void positionTooltipX(final IAxis axis, final CanvasLayout.LayoutParams lp, final float coordinate)
    {
        if (axis.isHorizontalAxis())
        {
            // 1 is the layout's horizontal alignment flag for centering on the coordinate
            lp.setLeftWithAlignment((int) coordinate, 1);
        }
        else
        {
            final AxisAlignment axisAlignment = axis.getAxisAlignment();
            if (axisAlignment == AxisAlignment.Auto || axisAlignment == AxisAlignment.Right)
            {
                lp.setLeft(0);
            }
            else
            {
                lp.setRight(0);
            }
        }
    }

    /**
     * Action handed to IAxisTooltip.updateTooltip. It receives the tooltip view and applies the
     * position held from setAxisAndValue until dispose.
     */
    private static final class TooltipLayoutUpdater extends DisposableBase implements Action1
    {
        private IAxis axis;
        private float value;

        @Override
        public void execute(final Object view)
        {
            // The argument is cast to View, so any non-View object throws ClassCastException here.
            applyToView((View) view);
        }

        public void setAxisAndValue(final IAxis axis, final float value)
        {
            this.axis = axis;
            this.value = value;
        }

        public void applyToView(final View tooltipView)
        {
            // A view without CanvasLayout params gets new -2 by -2 params (Android's WRAP_CONTENT
            // value); setting them starts a layout pass on its own. Existing params are changed in
            // place instead, so requestLayout and invalidate are needed for the new position to
            // show.
            final CanvasLayout.LayoutParams lp = Guard.as(tooltipView.getLayoutParams(), CanvasLayout.LayoutParams.class);
            if (lp == null)
            {
                final CanvasLayout.LayoutParams newLayoutParams = new CanvasLayout.LayoutParams(-2, -2);
                applyToLayoutParams(newLayoutParams);
                tooltipView.setLayoutParams(newLayoutParams);
            }
            else
            {
                applyToLayoutParams(lp);
                tooltipView.requestLayout();
                tooltipView.invalidate();
            }
        }

        /**
         * The same value is passed to both; the axis orientation decides which of the two actually
         * uses it as a coordinate.
         */
        private void applyToLayoutParams(final CanvasLayout.LayoutParams lp)
        {
            positionTooltipX(axis, lp, value);
            positionTooltipY(axis, lp, value);
        }

        @Override
        public void dispose()
        {
            axis = null;
        }
    }
}
