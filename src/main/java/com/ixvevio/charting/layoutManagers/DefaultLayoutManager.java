/*
 * Keeps the attached axes in attach order and rebuilds the sides on every layout pass. Each pass
 * puts each axis into a fresh strategy for its side and refreshes its measurements. It then sums
 * the space each side needs, lays the axes out from the edges of the centre rectangle outwards,
 * and gives that rectangle to the chart centre.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Places each axis on the side its alignment names (Auto: X axes at the bottom, Y axes on the
 * right), the first axis of a side nearest the series area, and gives the series area, annotation
 * and modifier layers the rectangle left in the middle.
 */
public class DefaultLayoutManager extends LayoutManagerBase {
    /**
     * Attach order; within one side it decides which axis sits nearest the centre.
     */
    private final List<IAxis> axes = new ArrayList<>();

    @Override
    public void attachAxis(IAxis axis, boolean isXAxis) {
        // Set before the axis is stored, because each layout pass reads isXAxis to resolve an Auto
        // or null alignment.
        axis.setIsXAxis(isXAxis);
        axes.add(axis);
        axis.attachTo(services);
    }

    @Override
    public void detachAxis(IAxis axis) {
        axes.remove(axis);
        axis.detach();
    }

    @Override
    public void onAxisPlacementChanged(IAxis axis, AxisAlignment oldAlignment, boolean oldIsXAxis, AxisAlignment newAlignment, boolean newIsXAxis) {
        // Only the alignments are passed on; no per-side state needs moving, since the next layout
        // pass sorts the axes into sides again.
        notifyOnAxisAlignmentChanged(axis, oldAlignment, newAlignment);
    }

    @Override
    public Size onLayoutChart(int width, int height) {
        // New strategies are built on each pass, so an axis whose alignment changed lands on its
        // new side with no removal from the old one.
        final HorizontalAxisLayoutStrategy top = new HorizontalAxisLayoutStrategy() {};
        final HorizontalAxisLayoutStrategy bottom = new HorizontalAxisLayoutStrategy() {};
        final VerticalAxisLayoutStrategy left = new VerticalAxisLayoutStrategy() {};
        final VerticalAxisLayoutStrategy right = new VerticalAxisLayoutStrategy() {};

        for (IAxis axis : axes) {
            AxisAlignment alignment = axis.getAxisAlignment();
            // A null alignment is treated like Auto.
            if (alignment == null || alignment == AxisAlignment.Auto) {
                alignment = axis.isXAxis() ? AxisAlignment.Bottom : AxisAlignment.Right;
            }
            switch (alignment) {
                case Top: top.addAxis(axis); break;
                case Bottom: bottom.addAxis(axis); break;
                case Left: left.addAxis(axis); break;
                // Right and any other alignment that is not Top, Bottom or Left end up on the
                // right.
                default: right.addAxis(axis); break;
            }
            // Measured while sorting, before horizontalSize and verticalSize read
            // getAxisLayoutState below.
            axis.updateAxisMeasurements();
        }

        final int topSize = horizontalSize(top.axes);
        final int bottomSize = horizontalSize(bottom.axes);
        final int leftSize = verticalSize(left.axes);
        final int rightSize = verticalSize(right.axes);
        // Example: width 800, leftSize 60 and rightSize 40 give a centre from x 60 to x 760.
        final int centerRight = width - rightSize;
        final int centerBottom = height - bottomSize;

        // Horizontal axes span only leftSize to centerRight, so the four corners belong to no
        // axis.
        HorizontalAxisLayoutStrategy.layoutFromBottomToTop(leftSize, topSize, centerRight, top.axes);
        HorizontalAxisLayoutStrategy.layoutFromTopToBottom(leftSize, centerBottom, centerRight, bottom.axes);
        VerticalAxisLayoutStrategy.layoutFromRightToLeft(leftSize, topSize, centerBottom, left.axes);
        VerticalAxisLayoutStrategy.layoutFromLeftToRight(centerRight, topSize, centerBottom, right.axes);

        layoutChartCenter(leftSize, topSize, centerRight, centerBottom);
        // The requested size is returned unchanged; axes only take space from the centre.
        return new Size(width, height);
    }

    /**
     * Total space a stack of horizontal axes needs; an empty side needs 0.
     */
    private static int horizontalSize(List<IAxis> axes) {
        int size = 0;
        for (IAxis axis : axes) {
            size += HorizontalAxisLayoutStrategy.getRequiredAxisSize(axis.getAxisLayoutState());
        }
        return size;
    }

    private static int verticalSize(List<IAxis> axes) {
        int size = 0;
        for (IAxis axis : axes) {
            size += VerticalAxisLayoutStrategy.getRequiredAxisSize(axis.getAxisLayoutState());
        }
        return size;
    }
}
