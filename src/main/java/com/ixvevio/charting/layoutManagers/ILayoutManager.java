/*
 * Declares what a chart layout manager must support: attaching and detaching axes with a category
 * flag, reacting to an axis changing alignment or category, and laying out the chart from measured
 * sizes.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IAttachable;

public interface ILayoutManager extends IAttachable {
    void attachAxis(IAxis axis, boolean isCategory);

    void detachAxis(IAxis axis);

    void onAxisPlacementChanged(IAxis axis, AxisAlignment oldAlignment, boolean oldIsCategory, AxisAlignment newAlignment, boolean newIsCategory);

    Size onLayoutChart(int measuredChartWidth, int measuredChartHeight);
}
