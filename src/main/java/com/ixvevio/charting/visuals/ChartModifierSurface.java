package com.ixvevio.charting.visuals;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.charting.visuals.layout.LayoutAreaViewContainer;

/**
 * The layer over the series area where modifiers add their views (tooltips, zoom rectangles).
 */
public class ChartModifierSurface extends LayoutAreaViewContainer implements IChartModifierSurface {
    public ChartModifierSurface(Context context) {
        // Created in code by the 2D surface.
        super(context);
    }

    /**
     * Inflated from a layout (the 3D surface's).
     */
    public ChartModifierSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
