package com.ixvevio.charting.utility;

import android.graphics.Rect;

/**
 * Rectangle helpers.
 */
public final class RectUtil {
    private RectUtil() {
    }

    /**
     * Sets the rectangle spanned by two corner points given in any order.
     */
    public static void updateRect(Rect rect, float x1, float y1, float x2, float y2) {
        // Rounded to whole pixels. Example: corners (3.6, 1) and (0.4, 5) give left 0, top 1,
        // right 4 and bottom 5.
        rect.set(Math.round(Math.min(x1, x2)), Math.round(Math.min(y1, y2)), Math.round(Math.max(x1, x2)), Math.round(Math.max(y1, y2)));
    }
}
