/*
 * Shared state and helpers for pie and donut drawing managers. onBeginDrawing caches the canvas,
 * centre, segment spacing, its angle and the pie's bounding rectangles. Subclasses then build each
 * segment in pathBuffer and call fillAndStrokePath, and may call drawLabels. onEndDrawing drops
 * the canvas and resets the cached values to NaN and the rectangles to empty, so the fields hold
 * valid data only between the two calls.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.List;

public abstract class PieDonutDrawingManagerBase<TRenderPassData extends PieDonutRenderPassDataBase> implements IPieDonutDrawingManagerBase<TRenderPassData> {

    protected final RectF outerPieRect = new RectF();
    protected final Rect piePaintRect = new Rect();

    protected final Path pathBuffer = new Path();
    protected final Paint paint = new Paint();
    protected final TextPaint textPaint = new TextPaint();

    protected Canvas canvas;

    /**
     * spacingAngle is in degrees and is derived from spacing and the outer radius.
     */
    protected float spacing, spacingAngle;
    protected float cx, cy;

    @Override
    public void onBeginDrawing(Canvas canvas, TRenderPassData currentPieRenderPassData) {
        this.canvas = canvas;
        this.cx = currentPieRenderPassData.center.x;
        this.cy = currentPieRenderPassData.center.y;

        final float or = currentPieRenderPassData.outerRadius;
        final float cx = this.cx;
        final float cy = this.cy;

        final float spacing = this.spacing = currentPieRenderPassData.segmentSpacing;

        // Example: outer radius 100 and spacing 10 give asin(0.1), about 5.74 degrees. A radius of
        // zero or less yields 0, and a spacing larger than the radius makes asin return NaN.
        spacingAngle = calculateSpacingAngle(or, spacing);

        // Integer square bounding the outer circle; centre (150,120) and radius 100 give
        // (50,20,250,220), with fractions truncated.
        piePaintRect.set((int) (cx - or), (int) (cy - or), (int) (cx + or), (int) (cy + or));
        outerPieRect.set(piePaintRect);

        paint.setAntiAlias(true);
    }

    protected static float calculateSpacingAngle(float or, float spacing) {
        return or > 0 ? (float)Math.toDegrees(Math.asin(spacing / or)) : 0;
    }

    @Override
    public void drawLabels(List<PieSegmentRenderPassData> segments, PointF center, float outerRadius, float selectedSegmentOffset) {
        final float x = center.x;
        final float y = center.y;
        for (int i = 0,  count = segments.size(); i < count; i++) {
            PieSegmentRenderPassData segment = segments.get(i);
            final float startAngle = segment.startAngle;
            final float segmentAngle = segment.segmentAngle;
            final CharSequence label = segment.formattedLabel;
            FontStyle titleStyle = segment.titleStyle;
            // A selected segment's label is moved along its mid-angle by twice the selection
            // offset; for a mid-angle of 0 and an offset of 10 it shifts by (20,0). save/restore
            // confine the shift to this label.
            if(segment.isSelected){
                canvas.save();
                float midAngle = startAngle + (segmentAngle / 2);
                float cx = (float)(Math.cos(Math.toRadians(midAngle)) * 2 * selectedSegmentOffset);
                float cy = (float)(Math.sin(Math.toRadians(midAngle)) * 2 * selectedSegmentOffset);
                canvas.translate(cx, cy);
                drawFormattedLabel(label, titleStyle, x, y, midAngle, outerRadius);
                canvas.restore();
            }
            else {
                drawFormattedLabel(label, titleStyle, x, y, startAngle + (segmentAngle / 2), outerRadius);
            }
        }
    }

    private void drawFormattedLabel(CharSequence label, FontStyle fontStyle, float x, float y, float angle, float r) {
        try {
            canvas.save();
            fontStyle.initPaint(textPaint);
            final float textWidth = Layout.getDesiredWidth(label, textPaint);
            // The layout width is the single-line text width rounded up, so the label is laid out at
            // its own natural width.
            final StaticLayout staticLayout = new StaticLayout(label, textPaint, (int) Math.ceil(textWidth), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            // Centres the text on the point at angle degrees and distance r from the centre;
            // because the canvas y axis points down, positive angles turn clockwise.
            final float cx = (float)(x + Math.cos(Math.toRadians(angle)) * r - textWidth / 2);
            final float cy = (float)(y + Math.sin(Math.toRadians(angle)) * r - staticLayout.getHeight() / 2);
            canvas.translate(cx, cy);
            staticLayout.draw(canvas);
        } finally {
            // Restoring the canvas and resetting textPaint stops this label's translation and font
            // settings from reaching the next label.
            canvas.restore();
            textPaint.reset();
        }
    }

    /**
     * Appends the arc as two halves of the sweep, starting at the angle given in smallRadius; with
     * forceMoveTo false, a line joins the path's current point to the arc start.
     */
    final void appendSegmentArc(float smallRadius, float segmentAngle, RectF rect) {
        final float halfAngle = segmentAngle / 2;
        pathBuffer.arcTo(rect, smallRadius, halfAngle, false);
        pathBuffer.arcTo(rect, smallRadius + halfAngle, halfAngle, false);
    }

    @Override
    public void onEndDrawing() {
        canvas = null;
        // NaN marks the cached geometry as unset until the next onBeginDrawing.
        cy = cx = spacingAngle = spacing = Float.NaN;
        outerPieRect.setEmpty();
        piePaintRect.setEmpty();
    }

    /**
     * Fills pathBuffer with the brush, which is given the pie bounds, then strokes it with the
     * pen; either step is skipped when its style is null.
     */
    protected final void fillAndStrokePath(PenStyle penStyle, BrushStyle brushStyle)
    {
        try
        {
            if (brushStyle != null)
            {
                brushStyle.initPaint(paint, piePaintRect.left, piePaintRect.top, piePaintRect.right, piePaintRect.bottom);
                canvas.drawPath(pathBuffer, paint);
            }

            if (penStyle != null)
            {
                // Reset before the stroke so the pen does not inherit the brush's paint settings.
                paint.reset();
                penStyle.initPaint(paint);
                canvas.drawPath(pathBuffer, paint);
            }
        }
        finally
        {
            // Always empties the path and paint, even if drawing throws, so the next segment
            // starts from a blank path.
            pathBuffer.reset();
            paint.reset();
        }
    }
}
