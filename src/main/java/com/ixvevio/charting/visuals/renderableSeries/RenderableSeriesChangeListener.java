package com.ixvevio.charting.visuals.renderableSeries;

/**
 * Told when a renderable series' visibility or selection changes.
 */
public interface RenderableSeriesChangeListener {
    /**
     * Takes the core interface, so any kind of series can be reported.
     */
    void onRenderableSeriesChanged(IRenderableSeriesCore renderableSeries);
}
