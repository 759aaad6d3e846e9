package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;

/**
 * The view over an axis's area, which takes touches for the axis and holds its tooltips and the
 * annotations placed on the axis.
 */
public interface IAxisModifierSurface extends IAnnotationSurface {
    /**
     * Binds this surface to the axis whose area it covers and takes touches for.
     */
    void init(IAxis axis);

    Context getContext();

    void setVisibility(int visibility);
}
