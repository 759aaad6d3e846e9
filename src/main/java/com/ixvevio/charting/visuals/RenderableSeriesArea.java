package com.ixvevio.charting.visuals;

import android.content.Context;

import com.ixvevio.charting.visuals.layout.LayoutAreaViewContainer;

/**
 * The series area: the rectangle of the surface left between the axes.
 */
public class RenderableSeriesArea extends LayoutAreaViewContainer implements IRenderableSeriesArea {
    /**
     * Adds nothing to the container beyond being the series area type.
     */
    public RenderableSeriesArea(Context context) {
        super(context);
    }
}
