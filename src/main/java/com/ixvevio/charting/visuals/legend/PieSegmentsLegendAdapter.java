package com.ixvevio.charting.visuals.legend;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;

/**
 * Gives a legend one row per segment of a pie or donut series.
 */
public class PieSegmentsLegendAdapter extends LegendItemsAdapter<IPieSegment> {
    public PieSegmentsLegendAdapter() {
        // Without a factory, rows come from DefaultPieLegendItemsFactory.
        this(new DefaultPieLegendItemsFactory());
    }

    public PieSegmentsLegendAdapter(ILegendItemsFactory legendItemsFactory) {
        super(legendItemsFactory);
    }
}
