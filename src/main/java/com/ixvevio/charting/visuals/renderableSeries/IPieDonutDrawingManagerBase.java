package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;

import java.util.List;

/**
 * Draws a pie or donut series' segments and labels on a canvas, between onBeginDrawing and
 * onEndDrawing.
 */
public interface IPieDonutDrawingManagerBase<TRenderPassData extends PieDonutRenderPassDataBase> {
    /**
     * Must come before the segment and label calls, which draw on this canvas.
     */
    void onBeginDrawing(Canvas canvas, TRenderPassData renderPassData);

    /**
     * The label calls fall between onBeginDrawing and onEndDrawing.
     */
    void drawLabels(List<PieSegmentRenderPassData> segments, PointF center, float radius, float selectedSegmentOffset);

    /**
     * Closes the drawing opened by onBeginDrawing.
     */
    void onEndDrawing();
}
