/*
 * Draws a plain pie: it pairs PieRenderPassData with PieHitProvider and draws through the
 * IPieDrawingManager taken from the series' services. Segments are drawn first, then labels when
 * enabled, all between the manager's begin and end calls.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;

import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieChartHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitProvider;

import java.util.ArrayList;

public class PieRenderableSeries extends PieDonutRenderableSeriesBase
{
    public PieRenderableSeries()
    {
        this(new PieRenderPassData(), new PieHitProvider());
    }

    protected PieRenderableSeries(PieRenderPassData currentRenderPassData, IPieChartHitProvider hitProvider)
    {
        super(currentRenderPassData, hitProvider);
    }

    @Override
    protected void internalDraw(Canvas canvas, IPieDonutRenderPassData renderPassData)
    {
        // The cast holds because both constructors accept only PieRenderPassData as the data that
        // the base class rebuilds and passes in here.
        final PieRenderPassData pieRenderPassData = (PieRenderPassData)renderPassData;

        final IPieDrawingManager drawingManager = this.getServices().getService(IPieDrawingManager.class);

        drawingManager.onBeginDrawing(canvas, pieRenderPassData);

        final ArrayList<PieSegmentRenderPassData> segments = pieRenderPassData.segments;
        final float selectedSegmentOffset = getSelectedSegmentOffset();

        drawingManager.drawPieSegments(segments, selectedSegmentOffset);

        if (getDrawLabels())
        {
            // Labels sit at 70 percent of the outer radius, so an outer radius of 200 places them
            // at 140; the same selected offset is passed so labels move with their segments.
            final float labelsRadius = 0.7f * outerRadius;
            drawingManager.drawLabels(segments, center, labelsRadius, selectedSegmentOffset);
        }

        drawingManager.onEndDrawing();
    }
}
