package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.DonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;

import java.util.List;

/**
 * Draws the segments of a donut: rings between the inner and the outer radius.
 */
public interface IDonutDrawingManager extends IPieDonutDrawingManagerBase<DonutRenderPassData> {
    /**
     * Called between onBeginDrawing and onEndDrawing; innerRadius is the inner edge of the rings.
     */
    void drawDonutSegments(List<PieSegmentRenderPassData> segments, float innerRadius, float selectedSegmentOffset);
}
