package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of a line: how the line is drawn across steps and gaps.
 */
public class LineRenderPassData extends XyRenderPassData {
    /**
     * Draws the line as steps that keep each value until the next point.
     */
    public boolean isDigitalLine;
    /**
     * Joins the points on both sides of a gap (NaN) instead of breaking the line.
     */
    public boolean closeGaps;
}
