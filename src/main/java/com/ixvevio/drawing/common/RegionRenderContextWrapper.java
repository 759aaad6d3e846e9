package com.ixvevio.drawing.common;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.ixvevio.core.common.Action1;

/**
 * Render context for one region of another context: between onBeginDrawing and onEndDrawing,
 * (0, 0) is the region's top-left corner and the viewport is the region's size.
 */
public class RegionRenderContextWrapper extends RenderContextBase {
    private IRenderContext2D context;
    private final Rect region = new Rect();

    /**
     * With clipToRegion, drawing outside the region is cut off.
     */
    public void onBeginDrawing(IRenderContext2D context, Rect region, boolean clipToRegion) {
        this.context = context;
        this.region.set(region);

        context.save();
        context.translate(region.left, region.top);
        if (clipToRegion) {
            context.setClipRect(0, 0, region.width(), region.height());
        }
    }

    public void onEndDrawing() {
        context.restore();
        context = null;
    }

    @Override
    public int getViewportWidth() {
        return region.width();
    }

    @Override
    public int getViewportHeight() {
        return region.height();
    }

    @Override
    public void clear() {
        context.clear();
    }

    @Override
    public void setClipRect(float x1, float y1, float x2, float y2) {
        context.setClipRect(x1, y1, x2, y2);
    }

    @Override
    public void translate(float x, float y) {
        context.translate(x, y);
    }

    @Override
    public void scale(float x, float y) {
        context.scale(x, y);
    }

    @Override
    public void rotate(float angle) {
        context.rotate(angle);
    }

    @Override
    public void save() {
        context.save();
    }

    @Override
    public void restore() {
        context.restore();
    }

    @Override
    public void drawLine(float x1, float y1, float x2, float y2, IPen2D pen) {
        context.drawLine(x1, y1, x2, y2, pen);
    }

    @Override
    public void drawLines(float[] points, int startIdx, int length, IPen2D pen) {
        context.drawLines(points, startIdx, length, pen);
    }

    @Override
    public void drawLinesStrip(float[] points, int startIdx, int length, IPen2D pen) {
        context.drawLinesStrip(points, startIdx, length, pen);
    }

    @Override
    public IPathDrawingContext beginLine(IPen2D pen, float x, float y) {
        return context.beginLine(pen, x, y);
    }

    @Override
    public void drawRect(float x1, float y1, float x2, float y2, IPen2D pen) {
        context.drawRect(x1, y1, x2, y2, pen);
    }

    @Override
    public void drawRects(float[] points, int startIdx, int length, IPen2D pen) {
        context.drawRects(points, startIdx, length, pen);
    }

    @Override
    public void fillRect(float x1, float y1, float x2, float y2, IBrush2D brush) {
        context.fillRect(x1, y1, x2, y2, brush);
    }

    @Override
    public void fillRects(float[] points, int startIdx, int length, IBrush2D brush) {
        context.fillRects(points, startIdx, length, brush);
    }

    @Override
    public void drawEllipse(float cx, float cy, float w, float h, IPen2D pen, IBrush2D brush) {
        context.drawEllipse(cx, cy, w, h, pen, brush);
    }

    @Override
    public void drawEllipse(float cx, float cy, float w, float h, IPen2D pen) {
        context.drawEllipse(cx, cy, w, h, pen);
    }

    @Override
    public void drawEllipse(float cx, float cy, float w, float h, IBrush2D brush) {
        context.drawEllipse(cx, cy, w, h, brush);
    }

    @Override
    public void drawEllipses(float[] points, int startIdx, int length, float w, float h, IPen2D pen, IBrush2D brush) {
        context.drawEllipses(points, startIdx, length, w, h, pen, brush);
    }

    @Override
    public void drawEllipses(float[] points, int startIdx, int length, float w, float h, IPen2D pen) {
        context.drawEllipses(points, startIdx, length, w, h, pen);
    }

    @Override
    public void drawEllipses(float[] points, int startIdx, int length, float w, float h, IBrush2D brush) {
        context.drawEllipses(points, startIdx, length, w, h, brush);
    }

    @Override
    public IPathDrawingContext beginTrianglesStrip(IBrush2D brush, float x, float y) {
        return context.beginTrianglesStrip(brush, x, y);
    }

    @Override
    public void drawTrianglesStrip(float[] points, int startIdx, int length, IBrush2D brush) {
        context.drawTrianglesStrip(points, startIdx, length, brush);
    }

    @Override
    public void drawSprite(ITexture2D sprite, float x, float y, float opacity) {
        context.drawSprite(sprite, x, y, opacity);
    }

    @Override
    public void drawSprites(ITexture2D sprite, float[] points, int startIdx, int length, float opacity) {
        context.drawSprites(sprite, points, startIdx, length, opacity);
    }

    @Override
    public void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2, float opacity) {
        context.drawTexture(texture, x1, y1, x2, y2, opacity);
    }

    @Override
    public void drawTexture(ITexture2D texture, float[] points, int startIdx, int length, float opacity) {
        context.drawTexture(texture, points, startIdx, length, opacity);
    }

    @Override
    public void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> drawingCommand) {
        context.drawCanvasTexture(texture, drawingCommand);
    }

    @Override
    public void setTexturePixels(IPixelTexture2D texture, int[] colors, int offset) {
        context.setTexturePixels(texture, colors, offset);
    }

    @Override
    public void setTexturePixels(IPixelTexture2D texture, int x, int y, int w, int h, int[] colors, int offset) {
        context.setTexturePixels(texture, x, y, w, h, colors, offset);
    }

    @Override
    public void drawText(IFont font, float x, float y, int color, String text) {
        context.drawText(font, x, y, color, text);
    }

    @Override
    public ITextDrawingContext beginTextDrawing(IFont font, int color) {
        return context.beginTextDrawing(font, color);
    }

    @Override
    public void dispose() {
        // The wrapped context belongs to the caller, so nothing is released here.
    }
}
