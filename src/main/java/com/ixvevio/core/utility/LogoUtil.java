package com.ixvevio.core.utility;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The library's logo, shown by the licence watermark (a plain placeholder shape).
 */
public final class LogoUtil {
    private LogoUtil() {
    }

    public static Drawable getPoweredByIxveVioLogoDrawable() {
        final GradientDrawable logo = new GradientDrawable();
        logo.setColor(Color.GRAY);
        logo.setSize(120, 24);
        // setSize only sets the intrinsic size; a drawable paints into its bounds, so these are
        // set as well.
        logo.setBounds(0, 0, 120, 24);
        return logo;
    }
}
