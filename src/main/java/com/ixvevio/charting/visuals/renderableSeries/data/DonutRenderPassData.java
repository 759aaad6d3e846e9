package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of a donut: a pie with a hole of innerRadius.
 */
public class DonutRenderPassData extends PieRenderPassData {
    /**
     * Bounds the ring together with outerRadius from the base class.
     */
    public float innerRadius;
}
