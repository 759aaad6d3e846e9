/*
 * Builds and paints the path for each pie segment in turn, leaving a gap between neighbouring
 * segments and pushing selected segments outward. Each segment is narrowed by spacingAngle on both
 * sides. Its straight edges are then moved off the center, either by moving the apex out along the
 * segment's bisector or, for segments of 180 degrees or more, by rounding the inner corner with an
 * arc of radius spacing. Center, radii, spacing, path buffer and canvas come from the base drawing
 * manager.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.RectF;

import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.List;

public class PieDrawingManager extends PieDonutDrawingManagerBase<PieRenderPassData> implements IPieDrawingManager
{
    private final RectF spacingRect = new RectF();

    @Override
    public void drawPieSegments(List<PieSegmentRenderPassData> segments, float selectedOffset)
    {
        final int count = segments.size();
        for (int i = 0; i < count; i++)
        {
            final PieSegmentRenderPassData segment = segments.get(i);

            final float segmentStartAngle = segment.startAngle + spacingAngle;
            final float segmentAngle = segment.segmentAngle - spacingAngle * 2;

            final float labelAngle = segmentAngle / 2;
            final float segmentLabelAngle = segmentStartAngle + labelAngle;
            final double labelRadianAngle = Math.toRadians(segmentLabelAngle);

            // Placing the apex at spacing / sin(half-angle) along the bisector puts each straight
            // edge exactly spacing away from the center line. A 60 degree segment has a half-angle
            // of 30 degrees with sine 0.5, so the apex sits 2 * spacing out. At 180 degrees or
            // more the sine stops giving a usable apex, so the other branch is taken.
            if (segmentAngle < 180)
            {
                double spacingOffset = spacing / Math.sin(Math.toRadians(labelAngle));
                final float beginX = (float) (cx + spacingOffset * Math.cos(labelRadianAngle));
                final float beginY = (float) (cy + spacingOffset * Math.sin(labelRadianAngle));

                pathBuffer.moveTo(beginX, beginY);
                pathBuffer.arcTo(outerPieRect, segmentStartAngle, segmentAngle % 360f, false);
                pathBuffer.lineTo(beginX, beginY);
            }
            else
            {
                spacingRect.set(cx - spacing, cy - spacing, cx + spacing, cy + spacing);

                appendSegmentArc(segmentStartAngle, segmentAngle, outerPieRect);
                // Joins the end edge back to the start edge around the small spacing circle. For a
                // 240 degree segment starting at 0, the arc starts at 150 and sweeps -60 to end at
                // 90, the two points perpendicular to the edges; at exactly 180 degrees the sweep
                // is 0.
                pathBuffer.arcTo(spacingRect, segmentStartAngle + segmentAngle - 90, 180 - segmentAngle, false);
                pathBuffer.close();
            }

            final PenStyle penStyle = segment.strokeStyle;
            final BrushStyle brushStyle = segment.fillStyle;

            if (segment.isSelected)
            {
                // A selected segment is shifted by selectedOffset along its bisector; save and
                // restore limit the shift to this one segment.
                canvas.save();

                final float translateX = (float) (selectedOffset * Math.cos(labelRadianAngle));
                final float translateY = (float) (selectedOffset * Math.sin(labelRadianAngle));

                canvas.translate(translateX, translateY);

                fillAndStrokePath(penStyle, brushStyle);
                canvas.restore();
            }
            else
            {
                fillAndStrokePath(penStyle, brushStyle);
            }
        }
    }
}
