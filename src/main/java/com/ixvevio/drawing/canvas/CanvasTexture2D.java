/*
 * Wraps an ARGB_8888 bitmap as a texture, either blank at a given size or holding a copy of a
 * region of another bitmap. Width and height come from a bounds rect anchored at the origin.
 * dispose recycles the bitmap, so drawing with the texture has to stop before it is disposed.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IPixelTexture2D;

/**
 * Texture held in its own mutable ARGB bitmap; bounds is the whole bitmap.
 */
final class CanvasTexture2D extends DisposableBase implements ICanvasTexture2D, IPixelTexture2D {
    final Bitmap bitmap;
    /**
     * Bounds always start at (0, 0), so they describe the bitmap's own pixel area and not the
     * source region.
     */
    final Rect bounds;

    CanvasTexture2D(int width, int height) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.bounds = new Rect(0, 0, width, height);
    }

    /**
     * Copies the region of the source, so the source may be recycled afterwards.
     */
    CanvasTexture2D(Bitmap source, RectF region) {
        final Rect sourceRect = new Rect();
        // roundOut grows the float region to whole pixels: a region from 0.5 to 10.2 becomes 0 to
        // 11, an 11 pixel wide copy.
        region.roundOut(sourceRect);

        this.bounds = new Rect(0, 0, sourceRect.width(), sourceRect.height());
        this.bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        // Drawing sourceRect onto bounds of the same size copies the pixels unscaled into the new
        // bitmap.
        new Canvas(bitmap).drawBitmap(source, sourceRect, bounds, null);
    }

    @Override
    public int getWidth() {
        return bounds.width();
    }

    @Override
    public int getHeight() {
        return bounds.height();
    }

    @Override
    public void dispose() {
        bitmap.recycle();
    }
}
