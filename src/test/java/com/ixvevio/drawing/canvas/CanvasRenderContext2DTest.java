/*
 * Draws into a 100 x 60 ARGB bitmap through a canvas render context and reads pixels back under
 * Robolectric native graphics. Each test gets a fresh bitmap, context and asset manager. Teardown
 * detaches the canvas and disposes the assets. Pens, brushes, fonts and textures all come from the
 * asset manager. The tests cover dashes, strips, pen sharing, transparency, brush opacity,
 * gradients mapped per primitive or per screen, texture copying and mirroring, and a region
 * wrapper that offsets and clips drawing.
 */
package com.ixvevio.drawing.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.RegionRenderContextWrapper;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasRenderContext2DTest {
    private Bitmap bitmap;
    /**
     * Attached to a canvas over bitmap in setUp and detached in tearDown.
     */
    private CanvasRenderContext2D context;
    private CanvasAssetManager assets;

    @Before
    public void setUp() {
        bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        context = new CanvasRenderContext2D();
        context.attachCanvas(new Canvas(bitmap));
        // Each test creates its own pens, brushes and textures through this manager, which
        // tearDown disposes.
        assets = new CanvasAssetManager();
    }

    @After
    public void tearDown() {
        context.detachCanvas();
        assets.dispose();
    }

    /**
     * Solid pen of the given colour, thickness and dash pattern; null dashes draw a plain line.
     */
    private IPen2D pen(int color, float thickness, float[] dashes) {
        return assets.createPen(new SolidPenStyle(color, false, thickness, dashes));
    }

    /**
     * Solid brush mapped per primitive, its opacity applied to the colour.
     */
    private IBrush2D brush(int color, float opacity) {
        return assets.createBrush(new SolidBrushStyle(color), TextureMappingMode.PerPrimitive, opacity);
    }

    @Test
    public void lineRectangleAndTextReachThePixels() {
        // Corners given in reverse order are sorted.
        context.fillRect(40, 40, 10, 10, brush(Color.BLUE, 1f));
        context.drawLine(0, 55, 100, 55, pen(Color.RED, 3, null));
        context.drawText(assets.createFont(new FontStyle(Typeface.DEFAULT, 20, Color.WHITE, false)), 60, 5, Color.BLACK, "W");

        // (25, 25) lies inside the sorted square 10..40, and (45, 25) lies to its right.
        assertEquals(Color.BLUE, bitmap.getPixel(25, 25));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(45, 25));
        // A 3 pixel line at y 55 covers row 55 but not row 50.
        assertEquals(Color.RED, bitmap.getPixel(50, 55));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 50));

        // Counts black pixels in a 25 x 21 box to the right of and below the text origin.
        int inked = 0;
        for (int x = 60; x < 85; x++) {
            for (int y = 5; y < 26; y++) {
                // The colour passed to drawText wins over the font style's colour.
                if (bitmap.getPixel(x, y) == Color.BLACK) inked++;
            }
        }
        assertTrue("the glyph is drawn below y, in the given colour", inked > 10);
    }

    @Test
    public void penRules() {
        // On 4, off 4 from the line's start.
        context.drawLine(0, 5, 40, 5, pen(Color.RED, 2, new float[]{4, 4}));
        // Pixels 1 and 9 fall in the dashes 0..4 and 8..12, and pixel 5 in the gap between them.
        assertEquals(Color.RED, bitmap.getPixel(1, 5));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(5, 5));
        assertEquals(Color.RED, bitmap.getPixel(9, 5));
        // An odd list is repeated: {4, 2, 2} dashes as on 4, off 2, on 2, off 4, on 2, off 2.
        context.drawLine(0, 10, 40, 10, pen(Color.RED, 2, new float[]{4, 2, 2}));
        // Pixel 7 falls in the dash 6..8, pixel 10 in the gap 8..12 and pixel 13 in the dash
        // 12..14.
        assertEquals(Color.RED, bitmap.getPixel(7, 10));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 10));
        assertEquals(Color.RED, bitmap.getPixel(13, 10));

        // A polyline joins every point; a line strip of 3 points gives 2 segments.
        context.drawLinesStrip(new float[]{0, 20, 40, 20, 40, 50}, 0, 6, pen(Color.GREEN, 2, null));
        // (20, 20) lies on the first segment, and (40, 35) on the second, which runs from (40, 20)
        // down to (40, 50).
        assertEquals(Color.GREEN, bitmap.getPixel(20, 20));
        assertEquals(Color.GREEN, bitmap.getPixel(40, 35));

        // Pens are shared while style and opacity are equal.
        final SolidPenStyle style = new SolidPenStyle(Color.RED, true, 1, null);
        // Equal styles built separately yield the same pen object; a different opacity yields
        // another.
        assertSame(assets.createPen(style), assets.createPen(new SolidPenStyle(Color.RED, true, 1, null)));
        assertNotSame(assets.createPen(style), assets.createPen(style, 0.5f));
        // A transparent colour or a zero thickness each make a pen report transparent.
        assertTrue(assets.createPen(new SolidPenStyle(Color.TRANSPARENT, true, 1, null)).isTransparent());
        assertTrue(assets.createPen(new SolidPenStyle(Color.RED, true, 0, null)).isTransparent());
    }

    @Test
    public void brushRules() {
        // Opacity scales the colour's own alpha.
        context.fillRect(0, 0, 10, 10, brush(0x80FF0000, 0.5f));
        // Alpha 0x80 times opacity 0.5 gives 0x40.
        assertEquals(0x40, Color.alpha(bitmap.getPixel(5, 5)));
        assertTrue(brush(Color.RED, 0f).isTransparent());

        // A gradient laid out per primitive starts at the shape's own left edge; per screen it
        // spans the whole canvas, so the shape at x 50..100 starts half way.
        final LinearGradientBrushStyle redToBlue = new LinearGradientBrushStyle(0, 0, 1, 0, new int[]{Color.RED, Color.BLUE}, null);
        context.fillRect(50, 20, 100, 30, assets.createBrush(redToBlue, TextureMappingMode.PerPrimitive, 1f));
        context.fillRect(50, 40, 100, 50, assets.createBrush(redToBlue, TextureMappingMode.PerScreen, 1f));
        // The per-primitive fill runs red at its left edge x 50 to blue at x 99.
        assertTrue(Color.red(bitmap.getPixel(50, 25)) > 240);
        assertTrue(Color.blue(bitmap.getPixel(99, 25)) > 240);
        final int half = bitmap.getPixel(50, 45);
        // On the per-screen fill, x 50 is half of the 100 pixel width, so red and blue are about
        // equal there.
        assertTrue(Math.abs(Color.red(half) - Color.blue(half)) < 10);

        // A triangle strip over 4 points fills the square they span.
        context.drawTrianglesStrip(new float[]{0, 20, 20, 20, 0, 40, 20, 40}, 0, 8, brush(Color.GREEN, 1f));
        // The points make two triangles over the 20 x 20 square: (5, 25) lies in the first and
        // (15, 35) in the second.
        assertEquals(Color.GREEN, bitmap.getPixel(5, 25));
        assertEquals(Color.GREEN, bitmap.getPixel(15, 35));
    }

    @Test
    public void texturesAreCopiedAndMirroredByReversedCorners() {
        final Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.RED);
        source.setPixel(1, 0, Color.BLUE);
        final ITexture2D texture = assets.createTexture(source);
        // The texture keeps its own copy.
        source.recycle();
        // The width can still be read after the source bitmap is recycled.
        assertEquals(2, texture.getWidth());

        // Drawn left to right, the 2 pixel texture is stretched over 20 pixels, red on the left
        // half and blue on the right.
        context.drawTexture(texture, 0, 0, 20, 10);
        // The corners run from x 20 back to 0, so the image is mirrored: blue on the left, red on
        // the right.
        context.drawTexture(texture, 20, 20, 0, 30, 1f);
        assertEquals(Color.RED, bitmap.getPixel(2, 5));
        assertEquals(Color.BLUE, bitmap.getPixel(18, 5));
        assertEquals(Color.BLUE, bitmap.getPixel(2, 25));
        assertEquals(Color.RED, bitmap.getPixel(18, 25));
    }

    @Test
    public void regionContextDrawsInsideItsRegion() {
        final RegionRenderContextWrapper region = new RegionRenderContextWrapper();
        // The region covers x 50..70 and y 20..40, so its viewport is 20 wide.
        region.onBeginDrawing(context, new Rect(50, 20, 70, 40), true);
        assertEquals(20, region.getViewportWidth());
        // Coordinates are relative to the region and the fill is clipped to it, so only x 50..69
        // and y 20..39 turn red.
        region.fillRect(0, 0, 100, 100, brush(Color.RED, 1f));
        region.onEndDrawing();

        assertEquals(Color.RED, bitmap.getPixel(50, 20));
        assertEquals(Color.RED, bitmap.getPixel(69, 39));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(70, 39));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(49, 20));

        // After onEndDrawing the context is back to its own origin and clip.
        context.fillRect(0, 0, 5, 5, brush(Color.BLUE, 1f));
        assertEquals(Color.BLUE, bitmap.getPixel(1, 1));
        // (51, 21) keeps the red from the region fill, showing the blue square was not offset by
        // the region.
        assertNotEquals(Color.BLUE, bitmap.getPixel(51, 21));
    }
}
