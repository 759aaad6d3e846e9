package com.ixvevio.charting.visuals.rendering;

/**
 * Told when the chart's render surface is replaced, so cached drawing resources can be dropped.
 */
public interface IRenderSurfaceChangedListener {
    /**
     * Anything built for the previous surface must be rebuilt or dropped here.
     */
    void onRenderSurfaceChanged();
}
