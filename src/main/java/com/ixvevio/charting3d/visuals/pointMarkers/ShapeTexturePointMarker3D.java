package com.ixvevio.charting3d.visuals.pointMarkers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ixvevio.charting3d.visuals.rendering.Texture2D;

/**
 * A texture marker whose texture is a white shape drawn on a transparent square (the series
 * colour tints it).
 */
abstract class ShapeTexturePointMarker3D extends BaseTexturePointMarker3D {
    /**
     * Texture side in pixels. drawShape receives this value as size.
     */
    private static final int TEXTURE_SIZE = 64;

    @Override
    protected final Texture2D getPointTextureInternal() {
        final Bitmap bitmap = Bitmap.createBitmap(TEXTURE_SIZE, TEXTURE_SIZE, Bitmap.Config.ARGB_8888);
        try {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shape is drawn in white so the series colour can tint it. Pixels left undrawn
            // stay transparent.
            paint.setColor(Color.WHITE);
            drawShape(new Canvas(bitmap), TEXTURE_SIZE, paint);
            return Texture2D.fromBitmap(bitmap);
        } finally {
            // Recycled even if drawing or texture creation throws, so the bitmap is never leaked.
            bitmap.recycle();
        }
    }

    protected abstract void drawShape(Canvas canvas, int size, Paint paint);
}
