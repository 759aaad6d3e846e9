package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Places the axes of one side of the chart; each strategy keeps its axes in placement order.
 */
public abstract class AxisLayoutStrategyBase {
    /**
     * Axes keep the order they were added in, which is their placement order; nothing stops an
     * axis being added twice.
     */
    protected final List<IAxis> axes = new ArrayList<>();

    public void addAxis(IAxis axis) {
        axes.add(axis);
    }
}
