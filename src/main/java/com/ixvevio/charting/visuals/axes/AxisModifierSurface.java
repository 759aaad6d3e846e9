package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.visuals.layout.LayoutAreaViewContainer;

/**
 * The view laid over an axis's area. It holds the axis's tooltips, placed where the axis tooltips
 * behavior puts them, and takes touches meant for the axis.
 */
public class AxisModifierSurface extends LayoutAreaViewContainer implements IAxisModifierSurface {
    protected IAxis axis;

    public AxisModifierSurface(Context context) {
        super(context);
    }

    @Override
    public void init(IAxis axis) {
        this.axis = axis;
    }
}
