/*
 * Measures the axis and title renderers against a layout state and lays them out in onLayout. It
 * is attachable and also listens for axis layout changes.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.drawing.common.IAssetManager2D;

public interface IAxisLayoutManager extends IAxisLayoutChangeListener, IAttachable {
    void measure(IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer, AxisLayoutState layoutState);
    void onLayout(IAssetManager2D assetManager, IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer);
}
