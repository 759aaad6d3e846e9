/*
 * Adapts the drawing interface to an Android Canvas: a caller attaches a canvas, issues draw,
 * fill, sprite, texture, text, clip and transform calls, then detaches it. Each primitive casts
 * the given pen, brush, font or texture to its Canvas-backed class and either draws through that
 * object or calls Canvas directly. Batch methods walk packed float arrays and pass each group to
 * the matching single-item method. Two reusable path contexts gather line segments or triangles
 * between begin and end and draw them together at end. The rect and paint fields are scratch state
 * that each call overwrites.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IFont;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IPathDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITextDrawingContext;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.RenderContextBase;
import com.ixvevio.drawing.utility.ColorUtil;

public final class CanvasRenderContext2D extends RenderContextBase implements IRenderContext2D {

    /**
     * Target of the draw, clip and transform calls; it is null after detachCanvas, so those calls
     * need attachCanvas to have run first.
     */
    private Canvas canvas;

    // size of the currently attached canvas
    private int viewportWidth;
    private int viewportHeight;

    /**
     * Scratch rectangle reused by fillRect and the ellipse, sprite and texture methods; its
     * contents only hold until the next of those calls.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch paint that only carries the opacity alpha for drawSprite and drawTexture.
     */
    private final Paint paint = new Paint();

    /**
     * Turns a polyline into separate segments: begin stores the start point, each moveTo adds one
     * segment from the last point, and end draws them all with the pen in one drawLines call.
     */
    private IPathDrawingContext linePathContext = new IPathDrawingContext() {

        // Grows by four floats per moveTo (x0, y0, x1, y1), the pairwise layout drawLines expects.
        private final FloatValues points = new FloatValues();
        private final float[] segment = new float[4];

        private CanvasPen pen;
        private float lastX;
        private float lastY;

        @Override
        public IPathDrawingContext begin(IPathColor pen, float x, float y) {
            this.pen = (CanvasPen) pen;
            this.lastX = x;
            this.lastY = y;
            return this;
        }

        @Override
        public IPathDrawingContext moveTo(float x, float y) {
            // With begin(0,0), moveTo(10,0) and moveTo(10,5), points becomes [0,0,10,0,
            // 10,0,10,5], so the shared vertex is stored twice.
            segment[0] = lastX;
            segment[1] = lastY;
            segment[2] = x;
            segment[3] = y;
            points.add(segment);
            lastX = x;
            lastY = y;
            return this;
        }

        @Override
        public IPathDrawingContext moveToPoints(float[] points, int startIdx, int length) {
            final int count = length / 2;
            for (int i = 0; i < count; i++) {
                final int baseIdx = i * 2 + startIdx;
                moveTo(points[baseIdx], points[baseIdx + 1]);
            }

            return this;
        }

        @Override
        public void end() {
            // Clearing after the draw lets the same context serve the next beginLine call.
            pen.drawLines(canvas, points.getItemsArray(), 0, points.size());
            points.clear();
        }
    };

    /**
     * Builds a triangle strip as one Path of closed triangles, each formed from the two previous
     * vertices and the new one, then fills the whole path with the brush at end.
     */
    private final IPathDrawingContext triangleStripContext = new IPathDrawingContext() {

        private CanvasBrush brush;
        private float firstX, firstY, lastX, lastY;
        private Path path = new Path();

        @Override
        public IPathDrawingContext begin(IPathColor brush, float x, float y) {
            this.brush = (CanvasBrush) brush;
            this.lastX = this.firstX = x;
            this.lastY = this.firstY = y;
            return this;
        }

        @Override
        public IPathDrawingContext moveTo(float x, float y) {
            // For begin(A) then moveTo(B), moveTo(C), moveTo(D), the triangles are (A,A,B),
            // (A,B,C) and (B,C,D); the first has zero area because first and last both start at A.
            path.moveTo(firstX, firstY);
            path.lineTo(lastX, lastY);
            path.lineTo(x, y);
            path.lineTo(firstX, firstY);

            // Slides the two-vertex window forward so the next vertex forms a triangle with the
            // last two.
            firstX = lastX;
            firstY = lastY;

            lastX = x;
            lastY = y;

            return this;
        }

        @Override
        public IPathDrawingContext moveToPoints(float[] points, int startIdx, int length) {
            final int count = length / 2;
            for (int i = 0; i < count; i++) {
                final int baseIdx = i * 2 + startIdx;
                moveTo(points[baseIdx], points[baseIdx + 1]);
            }

            return this;
        }

        @Override
        public void end() {
            brush.fillPath(canvas, path);
            // Resetting the path after the fill keeps earlier triangles out of the next strip.
            path.reset();
        }
    };

    /**
     * Reads the size once here, so the viewport values stay as they were when the canvas was
     * attached.
     */
    public void attachCanvas(Canvas canvas) {
        this.canvas = canvas;
        this.viewportWidth = canvas.getWidth();
        this.viewportHeight = canvas.getHeight();
    }

    public void detachCanvas() {
        this.canvas = null;
        this.viewportWidth = 0;
        this.viewportHeight = 0;

    }

    @Override
    public int getViewportWidth() {
        return viewportWidth;
    }

    @Override
    public int getViewportHeight() {
        return viewportHeight;
    }

    @Override
    public void drawLine(float x1, float y1, float x2, float y2, IPen2D pen) {
        ((CanvasPen)pen).drawLine(canvas, x1, y1, x2, y2);
    }

    @Override
    public void drawRect(float x1, float y1, float x2, float y2, IPen2D pen) {
        // Drops a rectangle only when both of its edges fall beyond the same side of the viewport;
        // one that partly overlaps is still drawn.
        if (x1 < 0 && x2 < 0) {
            return;
        }

        if (y1 < 0 && y2 < 0) {
            return;
        }

        if (y1 > viewportHeight && y2 > viewportHeight) {
            return;
        }

        if (x1 > viewportWidth && x2 > viewportWidth) {
            return;
        }

        // Puts the corners in order so the pen gets left < right and top < bottom whichever
        // corners the caller passed.
        if (x1 > x2) {
            final float tmp = x1;
            x1 = x2;
            x2 = tmp;
        }

        if (y1 > y2) {
            final float tmp = y1;
            y1 = y2;
            y2 = tmp;
        }

        ((CanvasPen)pen).drawRect(canvas, x1, y1, x2, y2);
    }

    @Override
    public void fillRect(float x1, float y1, float x2, float y2, IBrush2D brush) {
        rect.set(x1, y1, x2, y2);
        // sort() orders the corners, so (10,10,0,0) becomes (0,0,10,10) before filling.
        rect.sort();

        ((CanvasBrush)brush).fillRect(canvas, rect);
    }


    /**
     * Fills first and outlines second, so the pen stroke is drawn over the edge of the fill.
     */
    @Override
    public void drawEllipse(float cx, float cy, float w, float h, IPen2D pen, IBrush2D brush) {
        // Turns center and size into bounds: cx=50, cy=20, w=10, h=4 gives (45,18)-(55,22).
        rect.set(
                cx - w / 2,
                cy - h / 2,
                cx + w / 2,
                cy + h / 2);


        ((CanvasBrush)brush).fillOval(canvas, rect);
        ((CanvasPen)pen).drawOval(canvas, rect);
    }

    @Override
    public void drawEllipse(float cx, float cy, float w, float h, IPen2D pen) {
        rect.set(
                cx - w / 2,
                cy - h / 2,
                cx + w / 2,
                cy + h / 2);

        ((CanvasPen)pen).drawOval(canvas, rect);
    }

    @Override
    public void drawEllipse(float cx, float cy, float w, float h, IBrush2D brush) {
        rect.set(
                cx - w / 2,
                cy - h / 2,
                cx + w / 2,
                cy + h / 2);

        ((CanvasBrush)brush).fillOval(canvas, rect);
    }

    @Override
    public void drawSprite(ITexture2D sprite, float x, float y, float opacity) {
        final CanvasTexture2D casted = (CanvasTexture2D) sprite;
        final Bitmap bitmap = casted.bitmap;
        final Rect bounds = casted.bounds;

        // The shared paint carries only this alpha, which scales the bitmap's opacity.
        paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));
        // The destination takes the sprite's own width and height with its top-left at (x, y), so
        // the sprite is never stretched.
        rect.set(x, y, sprite.getWidth() + x, sprite.getHeight() + y);

        canvas.drawBitmap(bitmap, bounds, rect, paint);
    }

    @Override
    public IPathDrawingContext beginLine(IPen2D pen, float x, float y) {
        return linePathContext.begin(pen, x, y);
    }

    @Override
    public void drawRects(float[] points, int startIdx, int length, IPen2D pen) {
        // Reads four floats per rectangle from startIdx; count rounds down, so with length 10 only
        // two rectangles are drawn and the last two floats are skipped.
        for (int i = 0, count = length / 4; i < count; i++) {
            final int baseIdx = i * 4 + startIdx;
            drawRect(points[baseIdx], points[baseIdx + 1], points[baseIdx + 2], points[baseIdx + 3], pen);
        }
    }

    @Override
    public void fillRects(float[] points, int startIdx, int length, IBrush2D brush) {
        for (int i = 0, count = length / 4; i < count; i++) {
            final int baseIdx = i * 4 + startIdx;
            fillRect(points[baseIdx], points[baseIdx + 1], points[baseIdx + 2], points[baseIdx + 3], brush);
        }
    }

    @Override
    public void drawEllipses(float[] points, int startIdx, int length, float w, float h, IPen2D pen, IBrush2D brush) {
        // Each ellipse takes one (x, y) center pair, and every ellipse shares the same w and h.
        for (int i = 0, count = length / 2; i < count; i++) {
            final int baseIdx = i * 2 + startIdx;
            drawEllipse(points[baseIdx], points[baseIdx + 1], w, h, pen, brush);
        }
    }

    @Override
    public void drawEllipses(float[] points, int startIdx, int length, float w, float h, IPen2D pen) {
        for (int i = 0, count = length / 2; i < count; i++) {
            final int baseIdx = i * 2 + startIdx;
            drawEllipse(points[baseIdx], points[baseIdx + 1], w, h, pen);
        }
    }

    @Override
    public void drawEllipses(float[] points, int startIdx, int length, float w, float h, IBrush2D brush) {
        for (int i = 0, count = length / 2; i < count; i++) {
            final int baseIdx = i * 2 + startIdx;
            drawEllipse(points[baseIdx], points[baseIdx + 1], w, h, brush);
        }
    }

    @Override
    public IPathDrawingContext beginTrianglesStrip(IBrush2D brush, float x, float y) {
        return triangleStripContext.begin(brush, x, y);
    }

    @Override
    public void drawLines(float[] points, int startIdx, int length, IPen2D pen) {
        ((CanvasPen)pen).drawLines(canvas, points, startIdx, length);
    }

    @Override
    public void drawLinesStrip(float[] points, int startIdx, int length, IPen2D pen) {
        ((CanvasPen)pen).drawPolyline(canvas, points, startIdx, length);
    }

    @Override
    public void drawTrianglesStrip(float[] points, int startIdx, int length, IBrush2D brush) {
        // The first pair starts the strip, which is why the loop begins at i = 1; length must be
        // at least 2, or reading points[startIdx + 1] may run past the data.
        final IPathDrawingContext ctx = beginTrianglesStrip(brush, points[startIdx], points[startIdx + 1]);

        for (int i = 1, count = length / 2; i < count; i++) {
            final int baseIdx = i * 2;
            ctx.moveTo(points[startIdx + baseIdx], points[baseIdx + startIdx + 1]);
        }
        ctx.end();
    }

    @Override
    public void drawSprites(ITexture2D sprite, float[] points, int startIdx, int length, float opacity) {
        for (int i = 0, count = length / 2; i < count; i++) {
            // baseIdx is relative here and startIdx is added when indexing, which matches the
            // offset used in the other batch methods.
            final int baseIdx = i * 2;
            drawSprite(sprite, points[startIdx + baseIdx], points[baseIdx + startIdx + 1], opacity);
        }
    }

    @Override
    public void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2, float opacity) {
        final CanvasTexture2D casted = (CanvasTexture2D) texture;

        // Reversed coordinates ask for a mirrored image, not an empty rectangle.
        final boolean flipX = x1 > x2;
        final boolean flipY = y1 > y2;

        paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));

        if (flipX || flipY) {
            // The flip scale is undone by restore below, so it does not leak into later draws.
            canvas.save();

            float left, top, right, bottom;
            if (flipX) {
                // Mirrors around the center of the span: x1=100, x2=20 mirrors about x=60, so the
                // sorted rect 20..100 maps onto itself and the bitmap appears flipped.
                canvas.scale(-1, 1, (x1 + x2) / 2, 0);
                left = x2;
                right = x1;
            } else {
                left = x1;
                right = x2;
            }

            if (flipY) {
                canvas.scale(1, -1, 0, (y2 + y1) / 2);
                top = y2;
                bottom = y1;
            } else {
                top = y1;
                bottom = y2;
            }

            rect.set(left, top, right, bottom);
            canvas.drawBitmap(casted.bitmap, casted.bounds, rect, paint);

            canvas.restore();
        } else {
            rect.set(x1, y1, x2, y2);
            canvas.drawBitmap(casted.bitmap, casted.bounds, rect, paint);
        }
    }

    @Override
    public void drawTexture(ITexture2D texture, float[] points, int startIdx, int length, float opacity) {
        // Each texture takes four floats (x1, y1, x2, y2), so reversed pairs flip it as in the
        // single-texture version.
        for (int i = 0, count = length / 4; i < count; i++) {
            final int baseIdx = i * 4 + startIdx;
            drawTexture(texture, points[baseIdx], points[baseIdx + 1], points[baseIdx + 2], points[baseIdx + 3], opacity);
        }
    }

    @Override
    public void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> drawingCommand) {
        final CanvasTexture2D casted = (CanvasTexture2D) texture;
        // The command draws into the texture's bitmap through its own canvas, not into the
        // attached one.
        final Canvas canvas = new Canvas(casted.bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        drawingCommand.execute(canvas);
    }

    @Override
    public void setTexturePixels(IPixelTexture2D texture, int[] colors, int offset) {
        final Bitmap bitmap = ((CanvasTexture2D) texture).bitmap;
        // A stride equal to the bitmap width means colors holds one tightly packed image, so it
        // needs offset + width * height entries.
        final int stride = bitmap.getWidth();

        bitmap.setPixels(colors, offset, stride, 0, 0, stride, bitmap.getHeight());
    }

    @Override
    public void setTexturePixels(IPixelTexture2D texture, int x, int y, int w, int h, int[] colors, int offset) {
        final Bitmap bitmap = ((CanvasTexture2D) texture).bitmap;
        // Writes only a w by h block at (x, y), yet rows in colors are still stepped by the full
        // bitmap width.
        bitmap.setPixels(colors, offset, bitmap.getWidth(), x, y, w, h);
    }

    @Override
    public void clear() {
        // CLEAR mode sets pixels inside the current clip to transparent rather than blending over
        // them.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    @Override
    public void setClipRect(float x1, float y1, float x2, float y2) {
        canvas.clipRect(x1, y1, x2, y2);
    }

    @Override
    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    @Override
    public void scale(float x, float y) {
        canvas.scale(x, y);
    }

    @Override
    public void rotate(float angle) {
        canvas.rotate(angle);
    }

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void drawText(IFont font, float x, float y, int color, String text) {
        final Paint paint = ((CanvasFont)font).paint;
        final float textSize = paint.getTextSize();
        paint.setColor(color);

        // Canvas.drawText takes the baseline as y, so adding the text size treats y as the top:
        // y=10 with size 12 draws at baseline 22.
        canvas.drawText(text, x, textSize + y, paint);
    }

    @Override
    public ITextDrawingContext beginTextDrawing(IFont font, int color) {
        // A new context per call, so two text runs in progress do not share state.
        return new TextDrawingContext().begin(font, color);
    }

    @Override
    public void dispose() {
    }

    /**
     * Holds the font's paint and text size from begin so each drawText needs only a position and
     * string.
     */
    private class TextDrawingContext implements ITextDrawingContext {

        private Paint paint;
        private float textSize;

        @Override
        public ITextDrawingContext begin(IFont font, int color) {
            this.paint = ((CanvasFont) font).paint;
            // Sets the color on the font's own paint, so it affects every other use of that font
            // until changed.
            this.paint.setColor(color);
            this.textSize = paint.getTextSize();

            return this;
        }

        @Override
        public ITextDrawingContext drawText(float x, float y, String text) {
            canvas.drawText(text, x, textSize + y, paint);
            return this;
        }

        @Override
        public void end() {
        }
    }

}
