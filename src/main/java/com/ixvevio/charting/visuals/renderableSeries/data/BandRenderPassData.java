package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of a band: its two lines are drawn as steps or across gaps like a line.
 */
public class BandRenderPassData extends XyyRenderPassData {
    /**
     * These two flags mean what they mean in LineRenderPassData, and both lines of the band follow
     * them.
     */
    public boolean isDigitalLine;
    public boolean closeGaps;
}
