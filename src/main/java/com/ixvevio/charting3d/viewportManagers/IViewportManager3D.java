/*
 * Adds Z-axis zooming to the viewport manager, with an instant form and an animated form.
 */
package com.ixvevio.charting3d.viewportManagers;

import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.axes.IAxisCore;

/**
 * The viewport manager of a 3D chart.
 */
public interface IViewportManager3D extends IViewportManager {
    void zoomExtentsZ();

    void animateZoomExtentsZ(long durationMilliseconds);

    void updateZAxis(IAxisCore zAxis);
}
