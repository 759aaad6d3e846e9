/*
 * Declares the drawing calls a renderer makes: viewport size, clipping, transforms with save and
 * restore, lines, rectangles, ellipses, triangle strips, textures, sprites and text. These calls
 * take pens, brushes, fonts and textures from an asset manager. Batched calls read flat point
 * arrays. beginLine, beginTrianglesStrip and beginTextDrawing return contexts that gather items
 * until end is called on them.
 */
package com.ixvevio.drawing.common;

import android.graphics.Canvas;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IDisposable;

/**
 * Drawing target of a renderer. Points are passed as flat x, y arrays read from startIdx;
 * length counts floats.
 */
public interface IRenderContext2D extends IDisposable {
    int getViewportWidth();

    int getViewportHeight();

    void clear();

    void setClipRect(float x1, float y1, float x2, float y2);

    void translate(float x, float y);

    void scale(float x, float y);

    void rotate(float angle);

    void save();

    void restore();

    void drawLine(float x1, float y1, float x2, float y2, IPen2D pen);

    /**
     * A length of 8 from startIdx 0 reads floats 0 to 7, which is four x, y points.
     */
    void drawLines(float[] points, int startIdx, int length, IPen2D pen);

    void drawLinesStrip(float[] points, int startIdx, int length, IPen2D pen);

    IPathDrawingContext beginLine(IPen2D pen, float x, float y);

    void drawRect(float x1, float y1, float x2, float y2, IPen2D pen);

    /**
     * As everywhere here, length counts floats and not rectangles.
     */
    void drawRects(float[] points, int startIdx, int length, IPen2D pen);

    void fillRect(float x1, float y1, float x2, float y2, IBrush2D brush);

    void fillRects(float[] points, int startIdx, int length, IBrush2D brush);

    void drawEllipse(float cx, float cy, float w, float h, IPen2D pen, IBrush2D brush);

    void drawEllipse(float cx, float cy, float w, float h, IPen2D pen);

    void drawEllipse(float cx, float cy, float w, float h, IBrush2D brush);

    /**
     * One w and h apply to every ellipse drawn from the array.
     */
    void drawEllipses(float[] points, int startIdx, int length, float w, float h, IPen2D pen, IBrush2D brush);

    void drawEllipses(float[] points, int startIdx, int length, float w, float h, IPen2D pen);

    void drawEllipses(float[] points, int startIdx, int length, float w, float h, IBrush2D brush);

    IPathDrawingContext beginTrianglesStrip(IBrush2D brush, float x, float y);

    void drawTrianglesStrip(float[] points, int startIdx, int length, IBrush2D brush);

    void drawSprite(ITexture2D sprite, float x, float y, float opacity);

    void drawSprites(ITexture2D sprite, float[] points, int startIdx, int length, float opacity);

    void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2);

    void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2, float opacity);

    void drawTexture(ITexture2D texture, float[] points, int startIdx, int length, float opacity);

    /**
     * The command is handed an Android Canvas for drawing into the texture.
     */
    void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> drawingCommand);

    /**
     * colors is read starting at offset; the other overload limits the write to the w by h block
     * at x, y.
     */
    void setTexturePixels(IPixelTexture2D texture, int[] colors, int offset);

    void setTexturePixels(IPixelTexture2D texture, int x, int y, int w, int h, int[] colors, int offset);

    /**
     * The colour is passed beside the font, so one font can draw text in any colour.
     */
    void drawText(IFont font, float x, float y, int color, String text);

    ITextDrawingContext beginTextDrawing(IFont font, int color);
}
