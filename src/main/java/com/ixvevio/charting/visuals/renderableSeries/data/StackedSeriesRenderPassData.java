package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a stacked series: the Y coordinates of the series below it, where this one
 * starts.
 */
public class StackedSeriesRenderPassData extends XyRenderPassData {
    /**
     * Neither computed by updateCoords nor taken from this series' own data; it is emptied by
     * clear.
     */
    public final FloatValues prevSeriesYCoords = new FloatValues();
    /**
     * Not touched by clear, so it keeps its last value.
     */
    public float strokeThickness;

    @Override
    public void clear() {
        super.clear();
        prevSeriesYCoords.clear();
    }
}
