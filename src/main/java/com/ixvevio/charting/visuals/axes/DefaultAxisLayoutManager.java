package com.ixvevio.charting.visuals.axes;

import com.ixvevio.drawing.common.IAssetManager2D;

/**
 * Puts an axis's renderer on the side facing the chart and its title on the far side.
 */
public class DefaultAxisLayoutManager extends AxisAttachableBase implements IAxisLayoutManager {

    /**
     * The side of the chart the axis is on; Auto puts a horizontal axis at the bottom and a
     * vertical one on the right.
     */
    static AxisAlignment getAxisSide(IAxis axis) {
        final AxisAlignment alignment = axis.getAxisAlignment();
        if (alignment != AxisAlignment.Auto) {
            return alignment;
        }
        return axis.isHorizontalAxis() ? AxisAlignment.Bottom : AxisAlignment.Right;
    }

    /**
     * Sides are read on each layout, so nothing is kept between layout changes.
     */
    @Override
    public void onAxisLayoutChanged() {
    }

    @Override
    public void measure(IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer, AxisLayoutState layoutState) {
        axisRenderer.measure();
        axisTitleRenderer.measure();

        layoutState.clear();
        // A horizontal axis stacks renderer and title vertically, so heights add; a vertical axis
        // adds widths.
        layoutState.axisSize = axis.isHorizontalAxis()
                ? axisRenderer.getMeasuredHeight() + axisTitleRenderer.getMeasuredHeight()
                : axisRenderer.getMeasuredWidth() + axisTitleRenderer.getMeasuredWidth();
    }

    @Override
    public void onLayout(IAssetManager2D assetManager, IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer) {
        final int width = axis.getLayoutWidth();
        final int height = axis.getLayoutHeight();
        final int rendererWidth = axisRenderer.getMeasuredWidth();
        final int rendererHeight = axisRenderer.getMeasuredHeight();

        // The renderer takes its measured strip beside the chart; the title gets what is left.
        // Example: Bottom, height 60, renderer 40, so renderer 0 to 40 and title 40 to 60.
        switch (getAxisSide(axis)) {
            case Top:
                axisTitleRenderer.layout(0, 0, width, height - rendererHeight);
                axisRenderer.layout(0, height - rendererHeight, width, height);
                break;
            case Bottom:
                axisRenderer.layout(0, 0, width, rendererHeight);
                axisTitleRenderer.layout(0, rendererHeight, width, height);
                break;
            case Left:
                axisTitleRenderer.layout(0, 0, width - rendererWidth, height);
                axisRenderer.layout(width - rendererWidth, 0, width, height);
                break;
            // Right; Auto was already resolved by getAxisSide.
            default:
                axisRenderer.layout(0, 0, rendererWidth, height);
                axisTitleRenderer.layout(rendererWidth, 0, width, height);
                break;
        }
    }
}
