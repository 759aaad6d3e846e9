package com.ixvevio.drawing.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.BrushStyle;

/**
 * Bitmaps made from styles.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * A width by height bitmap filled with the brush.
     */
    public static Bitmap createFrom(BrushStyle style, int width, int height) {
        // Bitmap.createBitmap throws IllegalArgumentException when width or height is 0 or less,
        // so both must be positive.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint();
        // The style gets the same bounds as the rectangle drawn below, so its paint is set up for
        // the whole bitmap.
        style.initPaint(paint, 0, 0, width, height);
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        return bitmap;
    }
}
