/*
 * Static helpers that convert between dp or sp units and pixels, using the display metrics of the
 * given context.
 */
package com.selmeto.uartapplication.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {
    /**
     * Throwing here stops instances being made even through reflection.
     */
    private DensityUtil()
    {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    public static int dp2px(Context context, float dpValue)
    {
        // The cast truncates. At density 2.0, 5.25 dp gives 10.5 px, which becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }
    public static float px2dp(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // No rounding happens here. At density 3.0, 30 px gives exactly 10.0 dp.
        return pxValue / scale;
    }
    public static float px2sp(Context context, float pxValue)
    {
        // scaledDensity includes the user's font-size setting, so the result follows that setting
        // as well as screen density.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    public static int sp2px(Context context, float spValue)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, context.getResources().getDisplayMetrics());
    }
}
