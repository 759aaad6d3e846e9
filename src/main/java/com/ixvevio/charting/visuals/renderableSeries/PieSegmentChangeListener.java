package com.ixvevio.charting.visuals.renderableSeries;

/**
 * Told when a pie segment's value, title, styles or selection change.
 */
public interface PieSegmentChangeListener {
    /**
     * Receives the segment itself, so one listener can serve many segments.
     */
    void onPieSegmentChanged(IPieSegment segment);
}
