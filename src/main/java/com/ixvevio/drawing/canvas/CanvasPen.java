/*
 * Base for Canvas pens. It builds the stroke Paint from the pen style and opacity, then routes
 * every draw call first through prepareCanvas, where subclasses adjust the paint for the target
 * canvas, and then into a stroke renderer chosen once at construction. Pens with a dash array of
 * at least two entries draw through a reusable Path, so each call becomes one drawPath over the
 * whole shape. All other pens use the direct Canvas line, rect and oval calls. Point arrays hold
 * x,y pairs, with i0 the first float index and count the number of floats.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.ColorUtil;

abstract class CanvasPen<T extends PenStyle> extends PaintHolderBase implements IPen2D {

    protected final T style;
    protected final float opacity;
    private final boolean dashed;
    private final boolean transparent;
    private final StrokeRenderer strokeRenderer;

    CanvasPen(T style, float opacity) {
        this.style = style;
        this.opacity = opacity;
        // A dash pattern needs at least one on length and one off length, so null or single-entry
        // arrays count as solid.
        this.dashed = style.strokeDashArray != null && style.strokeDashArray.length >= 2;
        // Only the style's visibility sets this flag; opacity does not, unlike in the brush base.
        this.transparent = !style.isVisible();
        style.initPaint(this.paint);
        // Set after initPaint so the opacity-derived alpha is the last alpha written to the paint.
        this.paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));

        // The renderer shares this pen's Paint instance, so it sees any later changes made by
        // prepareCanvas.
        this.strokeRenderer = dashed ? new PathStrokeRenderer(this.paint) : new LineStrokeRenderer(this.paint);
    }

    @Override
    public final float getThickness() {
        return this.style.thickness;
    }

    @Override
    public final boolean getAntialised() {
        return this.style.antiAliasing;
    }

    @Override
    public final int getColorCode() {
        return this.style.getColor();
    }

    @Override
    public final boolean hasDashes() {
        return dashed;
    }

    @Override
    public final boolean isTransparent() {
        return transparent;
    }

    @Override
    public void dispose() {

    }

    public final void drawOval(final Canvas canvas, final RectF rect) {
        this.prepareCanvas(canvas);
        this.strokeRenderer.drawOval(canvas, rect);
    }

    public final void drawLine(final Canvas canvas, final float x1, final float y1, final float x2, final float y2) {
        this.prepareCanvas(canvas);
        this.strokeRenderer.drawLine(canvas, x1, y1, x2, y2);
    }

    public final void drawLines(final Canvas canvas, final float[] points, final int i0, final int count) {
        this.prepareCanvas(canvas);
        this.strokeRenderer.drawLines(canvas, points, i0, count);
    }

    public final void drawPolyline(Canvas canvas, float[] points, int i0, int count) {
        this.prepareCanvas(canvas);
        this.strokeRenderer.drawPolyline(canvas, points, i0, count);
    }

    public final void drawRect(final Canvas canvas, final float x1, final float y1, final float x2, final float y2) {
        this.prepareCanvas(canvas);
        this.strokeRenderer.drawRect(canvas, x1, y1, x2, y2);
    }

    /**
     * Helper for subclasses that stroke with a brush style: the brush paint always spans the whole
     * canvas from 0,0, with no per-primitive mapping.
     */
    protected static void applyBrush(final Paint paint, final Canvas canvas, final BrushStyle brush) {
        brush.initPaint(paint, 0, 0, canvas.getWidth(), canvas.getHeight());
    }

    protected abstract void prepareCanvas(final Canvas canvas);

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CanvasPen<?> that = (CanvasPen<?>) o;

        if (Float.compare(that.opacity, opacity) != 0) return false;
        return style.equals(that.style);

    }

    @Override
    public int hashCode() {
        int result = style.hashCode();
        result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        return result;
    }

    /**
     * Strategy behind the pen's draw methods; each implementation strokes with the Paint it was
     * given.
     */
    private static abstract class StrokeRenderer {
        protected final Paint paint;

        StrokeRenderer(Paint paint) {
            this.paint = paint;
        }

        abstract void drawOval(final Canvas canvas, final RectF rect);

        abstract void drawLine(final Canvas canvas, final float x1, final float y1, final float x2, final float y2);

        abstract void drawLines(final Canvas canvas, final float[] points, final int i0, final int count);

        abstract void drawRect(final Canvas canvas, final float x1, final float y1, final float x2, final float y2);

        abstract void drawPolyline(Canvas canvas, float[] points, int i0, int count);
    }

    private static final class LineStrokeRenderer extends StrokeRenderer {

        LineStrokeRenderer(Paint paint) {
            super(paint);
        }

        @Override
        void drawOval(Canvas canvas, RectF rect) {
            canvas.drawOval(rect, this.paint);
        }

        @Override
        void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
            canvas.drawLine(x1, y1, x2, y2, paint);
        }

        @Override
        void drawLines(Canvas canvas, float[] points, int i0, int count) {
            canvas.drawLines(points, i0, count, this.paint);
        }

        @Override
        void drawRect(Canvas canvas, float x1, float y1, float x2, float y2) {
            canvas.drawRect(x1, y1, x2, y2, this.paint);
        }

        @Override
        void drawPolyline(Canvas canvas, float[] points, int i0, int count) {
            // drawLines takes separate segments of four floats, so the polyline is drawn in two
            // interleaved passes, one starting at the first point and one at the second. With four
            // points (count 8), the first pass draws p0-p1 and p2-p3, and the second, from i0+2
            // with count 4, draws p1-p2. With three points (count 6), each pass takes four floats,
            // giving p0-p1 and p1-p2.
            if (count % 4 == 0) {
                canvas.drawLines(points, i0, count, this.paint);
                canvas.drawLines(points, i0 + 2, count - 4, this.paint);
            } else {
                canvas.drawLines(points, i0, count - 2, this.paint);
                canvas.drawLines(points, i0 + 2, count - 2, this.paint);
            }
        }
    }

    private static final class PathStrokeRenderer extends StrokeRenderer {
        private final Path path;

        PathStrokeRenderer(Paint paint) {
            super(paint);
            this.path = new Path();
        }

        @Override
        void drawOval(Canvas canvas, RectF rect) {
            // The path is rewound after each draw so the next call starts empty while keeping its
            // allocated storage.
            this.path.addOval(rect, Path.Direction.CW);
            canvas.drawPath(this.path, this.paint);
            this.path.rewind();
        }

        @Override
        void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
            this.path.moveTo(x1, y1);
            this.path.lineTo(x2, y2);
            canvas.drawPath(this.path, this.paint);
            this.path.rewind();
        }

        @Override
        void drawLines(Canvas canvas, float[] points, int i0, int count) {
            // Floats past the last full group of four are ignored; all segments go into one path
            // and one drawPath.
            final int segments = count / 4;

            for (int i = 0; i < segments; i++) {
                this.path.moveTo(points[i0++], points[i0++]);
                this.path.lineTo(points[i0++], points[i0++]);
            }

            canvas.drawPath(this.path, this.paint);
            this.path.rewind();
        }

        @Override
        void drawRect(Canvas canvas, float x1, float y1, float x2, float y2) {
            this.path.addRect(x1, y1, x2, y2, Path.Direction.CW);
            canvas.drawPath(this.path, this.paint);
            this.path.rewind();
        }

        @Override
        void drawPolyline(Canvas canvas, float[] points, int i0, int count) {
            // The first pair starts the path and each later pair adds a line, so count 6 gives one
            // moveTo and two lineTo calls.
            this.path.moveTo(points[i0++], points[i0++]);

            final int segments = count / 2;

            for (int i = 1; i < segments; i++) {
                this.path.lineTo(points[i0++], points[i0++]);
            }

            canvas.drawPath(this.path, paint);
            this.path.rewind();
        }
    }
}
