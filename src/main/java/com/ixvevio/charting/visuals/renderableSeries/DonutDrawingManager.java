/*
 * Draws each donut segment as a closed piece of the ring: an arc along the outer pie rect, then
 * back along an inner circle of the given radius, with both shortened by spacingAngle on each
 * side. A selected segment is drawn with the canvas shifted along its bisector, and the canvas is
 * restored afterwards.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.RectF;

import com.ixvevio.charting.visuals.renderableSeries.data.DonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;

import java.util.List;

/**
 * Draws donut segments as ring pieces, trimmed by the spacing angle at each side; a selected segment
 * moves out along its bisector.
 */
public class DonutDrawingManager extends PieDonutDrawingManagerBase<DonutRenderPassData> implements IDonutDrawingManager {
    private final RectF innerRect = new RectF();

    @Override
    public void drawDonutSegments(List<PieSegmentRenderPassData> segments, float innerRadius, float selectedOffset) {
        innerRect.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
        for (PieSegmentRenderPassData segment : segments) {
            final float startAngle = segment.startAngle + spacingAngle;
            // For example, a 90° segment with 2° spacing starts 2° later and sweeps 86°.
            final float sweepAngle = segment.segmentAngle - spacingAngle * 2;
            pathBuffer.arcTo(outerPieRect, startAngle, sweepAngle % 360f, true);
            // The inner arc runs backward from the end angle of the outer arc, so close() joins
            // the two ends into one piece of the ring.
            pathBuffer.arcTo(innerRect, startAngle + sweepAngle % 360f, -(sweepAngle % 360f), false);
            pathBuffer.close();

            if (segment.isSelected) {
                // Math.cos and Math.sin take radians, while the canvas angles are in degrees.
                final double bisector = Math.toRadians(startAngle + sweepAngle / 2);
                canvas.save();
                canvas.translate((float) (selectedOffset * Math.cos(bisector)), (float) (selectedOffset * Math.sin(bisector)));
                fillAndStrokePath(segment.strokeStyle, segment.fillStyle);
                canvas.restore();
            } else {
                fillAndStrokePath(segment.strokeStyle, segment.fillStyle);
            }
        }
    }
}
