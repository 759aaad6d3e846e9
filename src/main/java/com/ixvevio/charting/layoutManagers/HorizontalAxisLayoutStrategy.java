/*
 * Lays out horizontal axes as bands stacked one after another vertically, each spanning the same
 * left and right edges. Each added axis is first registered by the base strategy and then given
 * orientation value 0. The two static helpers walk the axis list in order and read each axis's
 * layout state. Each axis gets a rectangle whose height is its axis size, set inside its extra top
 * and bottom space, and a running edge then moves past the full band.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.List;

/**
 * Provides base for horizontal axis layout strategies.
 */
public abstract class HorizontalAxisLayoutStrategy extends AxisLayoutStrategyBase {
    @Override
    public void addAxis(IAxis axis) {
        super.addAxis(axis);
        // Runs after super.addAxis, so every axis accepted here ends up with orientation value 0.
        axis.setOrientation(0);
    }

    /**
     * Full band height an axis needs, the same amount the layout helpers advance per axis; for
     * example, axisSize 30 with 5 above and 10 below gives 45.
     */
    static protected int getRequiredAxisSize(AxisLayoutState state) {
        return state.axisSize + state.additionalTopSize + state.additionalBottomSize;
    }

    /**
     * Stacks axes downward from top in list order, so the first axis touches the top edge.
     * Example: top 100, axisSize 30, additionalTopSize 5, additionalBottomSize 10 gives a band
     * 100..145. The axis gets 105..135 and the next axis starts at 145.
     */
    static protected void layoutFromTopToBottom(int left, int top, int right, List<IAxis> axes) {
        IAxis axis;
        AxisLayoutState state;
        int axisSize, additionalSize1, additionalSize2, axisRight, axisTop, axisBottom, axisLeft;
        for(int i = 0, count = axes.size(); i < count; i++) {
            axisTop = top;

            axis = axes.get(i);

            state = axis.getAxisLayoutState();
            axisSize = state.axisSize;
            additionalSize1 = state.additionalTopSize;
            additionalSize2 = state.additionalBottomSize;

            top += additionalSize2 + axisSize + additionalSize1;
            axisBottom = top;

            axisLeft = left;
            axisRight = right;

            // Insetting both ends keeps the extra space inside the band but outside the rectangle
            // passed to the axis.
            axisTop += additionalSize1;
            axisBottom -= additionalSize2;

            axis.layoutArea(axisLeft, axisTop, axisRight, axisBottom);
        }
    }

    /**
     * Mirror of the top-down pass: the first axis touches bottom and later ones sit above it. With
     * bottom 500 and the same sizes the band is 455..500, the axis gets 460..490, and the next
     * axis ends at 455.
     */
    static protected void layoutFromBottomToTop(int left, int bottom, int right, List<IAxis> axes) {
        IAxis axis;
        AxisLayoutState state;
        int axisSize, additionalSize1, additionalSize2, axisRight, axisTop, axisBottom, axisLeft;
        for(int i = 0, count = axes.size(); i < count; i++) {
            axisBottom = bottom;

            axis = axes.get(i);

            state = axis.getAxisLayoutState();
            axisSize = state.axisSize;
            additionalSize1 = state.additionalTopSize;
            additionalSize2 = state.additionalBottomSize;

            bottom -= axisSize + additionalSize2 + additionalSize1;
            axisTop = bottom;

            axisLeft = left;
            axisRight = right;

            axisTop += additionalSize1;
            axisBottom -= additionalSize2;

            axis.layoutArea(axisLeft, axisTop, axisRight, axisBottom);
        }
    }
}
