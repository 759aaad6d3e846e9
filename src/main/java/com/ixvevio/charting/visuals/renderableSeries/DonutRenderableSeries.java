/*
 * The inner radius passes from updateLayoutPassData, through the innerRadius field, into
 * DonutRenderPassData, where both drawing and the hit provider read it. Drawing calls the
 * IDonutDrawingManager service in this order: begin, segments, labels when enabled, then end.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;

import com.ixvevio.charting.visuals.PieChartLayoutState;
import com.ixvevio.charting.visuals.renderableSeries.data.DonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;

/**
 * A donut: a ring of segments whose hole is what lies inside it (the series before it, or empty).
 */
public class DonutRenderableSeries extends PieDonutRenderableSeriesBase {
    private float innerRadius;

    public DonutRenderableSeries() {
        super(new DonutRenderPassData(), new PieHitProvider() {
            @Override
            public void update(PieHitTestInfo result, float touchX, float touchY) {
                // the hole is not part of the donut
                final float distance = (float) Math.hypot(touchX - currentRenderPassData.center.x, touchY - currentRenderPassData.center.y);
                // A touch exactly at the inner radius still counts, and the base pie hit test
                // decides it; closer touches return without changing result.
                if (distance >= ((DonutRenderPassData) currentRenderPassData).innerRadius)
                    super.update(result, touchX, touchY);
            }
        });
    }

    /**
     * The ring starts where the layout stands before this series is added.
     */
    @Override
    public void updateLayoutPassData(PieChartLayoutState pieChartLayoutState) {
        // Read before the super call so that the value is the one the layout state held on entry.
        final float inner = pieChartLayoutState.outerRadius;
        super.updateLayoutPassData(pieChartLayoutState);
        innerRadius = inner;
    }

    @Override
    protected void internalUpdateRenderPassData(IPieDonutRenderPassData renderPassDataToUpdate) {
        // The base fills in the shared fields first, and then the inner radius is written onto the
        // same data.
        super.internalUpdateRenderPassData(renderPassDataToUpdate);
        ((DonutRenderPassData) renderPassDataToUpdate).innerRadius = innerRadius;
    }

    @Override
    protected void internalDraw(Canvas canvas, IPieDonutRenderPassData renderPassData) {
        final DonutRenderPassData donut = (DonutRenderPassData) renderPassData;
        final IDonutDrawingManager drawingManager = this.getServices().getService(IDonutDrawingManager.class);

        drawingManager.onBeginDrawing(canvas, donut);
        final float selectedSegmentOffset = getSelectedSegmentOffset();
        drawingManager.drawDonutSegments(donut.segments, donut.innerRadius, selectedSegmentOffset);
        // For example, an inner radius of 40 and an outer radius of 100 place the labels on a
        // circle of radius 70.
        if (getDrawLabels()) {
            // labels sit in the middle of the ring
            drawingManager.drawLabels(donut.segments, center, (donut.innerRadius + outerRadius) / 2, selectedSegmentOffset);
        }
        // Pairs with the onBeginDrawing call at the start of this method.
        drawingManager.onEndDrawing();
    }
}
