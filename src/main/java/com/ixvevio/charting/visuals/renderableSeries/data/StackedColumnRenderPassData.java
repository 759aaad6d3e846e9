package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of a stacked column series.
 */
public class StackedColumnRenderPassData extends StackedSeriesRenderPassData {
    /**
     * Not touched by clear, so it keeps its last value.
     */
    public float columnPixelWidth;
}
