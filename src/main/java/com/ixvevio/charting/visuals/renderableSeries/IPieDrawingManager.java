/*
 * Extends the pie/donut drawing steps with drawing the segments of a full pie, which, unlike a
 * donut, has no inner radius.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;

import java.util.List;

/**
 * Draws the segments of a pie.
 */
public interface IPieDrawingManager extends IPieDonutDrawingManagerBase<PieRenderPassData> {
    void drawPieSegments(List<PieSegmentRenderPassData> segments, float selectedSegmentOffset);
}
