package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.IInvalidatableElement;

/**
 * Zooms a surface to the extents of its data, at once or animated over a duration.
 */
public interface IIxveVioController extends IInvalidatableElement {
    void zoomExtents();

    /**
     * In the 2D surface, a duration of 0 or less sets the range at once.
     */
    void animateZoomExtents(long durationMilliseconds);

    void zoomExtentsX();

    void animateZoomExtentsX(long durationMilliseconds);

    void zoomExtentsY();

    void animateZoomExtentsY(long durationMilliseconds);
}
