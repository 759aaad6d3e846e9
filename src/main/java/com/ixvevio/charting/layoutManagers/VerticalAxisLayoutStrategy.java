/*
 * Lays out vertical axes as columns placed side by side, each spanning the same top and bottom
 * edges. Each added axis is first registered by the base strategy and then given orientation value
 * 1. The static helpers walk the list in order and give each axis a rectangle of its axis size,
 * set inside its extra left and right space. A running edge then moves past the whole column.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.List;

/**
 * Provides base for vertical axis layout strategies.
 */
public abstract class VerticalAxisLayoutStrategy extends AxisLayoutStrategyBase {

    @Override
    public void addAxis(IAxis axis) {
        super.addAxis(axis);
        // Runs after super.addAxis, so every axis accepted here ends up with orientation value 1.
        axis.setOrientation(1);
    }

    /**
     * Full column width an axis needs, matching what the helpers advance per axis; axisSize 40
     * with 2 on the left and 3 on the right gives 45.
     */
    static protected int getRequiredAxisSize(AxisLayoutState state) {
        return state.axisSize + state.additionalLeftSize + state.additionalRightSize;
    }

    /**
     * The first axis touches the left edge and later axes follow to its right. Example: left 0,
     * axisSize 40, additionalLeftSize 2, additionalRightSize 3 gives a column 0..45. The axis gets
     * 2..42 and the next axis starts at 45.
     */
    static protected void layoutFromLeftToRight(int left, int top, int bottom, List<IAxis> axes) {
        for (int i = 0; i < axes.size(); i++) {
            int axisLeft = left;

            IAxis axis = axes.get(i);
            AxisLayoutState state = axis.getAxisLayoutState();
            int axisSize = state.axisSize;
            int additionalSize1 = state.additionalLeftSize;
            int additionalSize2 = state.additionalRightSize;

            left += axisSize + additionalSize1 + additionalSize2;
            int axisRight = left;

            int axisTop = top;
            int axisBottom = bottom;

            // Insetting both sides keeps the extra space inside the column but outside the axis
            // rectangle.
            axisLeft += additionalSize1;
            axisRight -= additionalSize2;

            axis.layoutArea(axisLeft, axisTop, axisRight, axisBottom);
        }
    }

    /**
     * Mirror pass inward from the right edge: with right 800 and the same sizes the column is
     * 755..800, the axis gets 757..797, and the next axis ends at 755.
     */
    static protected void layoutFromRightToLeft(int right, int top, int bottom, List<IAxis> axes) {
        for (int i = 0; i < axes.size(); i++) {
            int axisRight = right;

            IAxis axis = axes.get(i);
            AxisLayoutState state = axis.getAxisLayoutState();
            int axisSize = state.axisSize;
            int additionalSize1 = state.additionalLeftSize;
            int additionalSize2 = state.additionalRightSize;

            right -= axisSize + additionalSize1 + additionalSize2;
            int axisLeft = right;

            int axisTop = top;
            int axisBottom = bottom;

            axisLeft += additionalSize1;
            axisRight -= additionalSize2;

            axis.layoutArea(axisLeft, axisTop, axisRight, axisBottom);
        }
    }
}
