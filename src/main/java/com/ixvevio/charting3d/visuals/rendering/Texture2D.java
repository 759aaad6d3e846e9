/*
 * Copies a bitmap's pixels into a direct buffer and uploads them into a new native texture.
 * getNativeTexture unwraps it and passes null through.
 */
package com.ixvevio.charting3d.visuals.rendering;

import android.graphics.Bitmap;

import com.ixvevio.charting3d.interop.TSRTexture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A texture of the engine made from a bitmap.
 */
public class Texture2D {
    /**
     * The engine's code for 8-bit RGBA pixels.
     */
    private static final int FORMAT_RGBA8 = 0;

    public final TSRTexture tsrTexture;

    private Texture2D(TSRTexture tsrTexture) {
        this.tsrTexture = tsrTexture;
    }

    public static Texture2D fromBitmap(Bitmap bitmap) {
        // Bitmaps in other formats are copied to ARGB_8888 first, so every pixel is 4 bytes; a 64
        // by 64 bitmap gives 16384 bytes.
        final Bitmap rgba = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        final ByteBuffer pixels = ByteBuffer.allocateDirect(rgba.getByteCount()).order(ByteOrder.nativeOrder());
        rgba.copyPixelsToBuffer(pixels);
        // copyPixelsToBuffer advances the buffer position, and rewinding lets the upload read from
        // the first byte.
        pixels.rewind();

        final TSRTexture texture = new TSRTexture();
        texture.create(rgba.getWidth(), rgba.getHeight(), 1, FORMAT_RGBA8, pixels, false);
        return new Texture2D(texture);
    }

    public static TSRTexture getNativeTexture(Texture2D texture) {
        return texture != null ? texture.tsrTexture : null;
    }
}
