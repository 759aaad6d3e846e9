package com.selmeto.uartapplication.utils;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Tints a drawable with one colour, through BlendMode on API 29+ and PorterDuff before it.
 */
public class FilterHelper {

    /** Blend modes by the names both APIs share */
    public enum Mode {
        /**
         * Each constant must exist under the same name in both BlendMode and PorterDuff.Mode, or
         * valueOf throws at runtime.
         */
        SRC_IN
    }

    /**
     * A null drawable is ignored. The filter is set on the drawable given; callers that share a
     * drawable with other views should mutate() it first.
     */
    public static void setColorFilter(Drawable drawable, int color, Mode mode) {
        if (drawable == null) {
            return;
        }
        // BlendModeColorFilter needs API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.valueOf(mode.name())));
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.valueOf(mode.name()));
        }
    }
}
