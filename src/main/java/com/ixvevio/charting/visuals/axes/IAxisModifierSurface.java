package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.core.framework.IViewContainer;

/**
 * The view over an axis's area, which takes touches for the axis and holds its tooltips.
 */
public interface IAxisModifierSurface extends IViewContainer {
    void init(IAxis axis);

    Context getContext();

    void setVisibility(int visibility);

    void layoutArea(int left, int top, int right, int bottom);
}
