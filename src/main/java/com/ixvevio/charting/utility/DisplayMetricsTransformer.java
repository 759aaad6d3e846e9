/*
 * Converts dp to pixels through TypedValue.applyDimension with the context's display metrics, read
 * on every call. The int overload rounds the float result, so at density 1.5, 10 dp gives 15 and 3
 * dp gives 4.5, rounded to 5.
 */
package com.ixvevio.charting.utility;

import android.content.Context;
import android.util.TypedValue;

/**
 * Uses the display metrics of the context's resources.
 */
public class DisplayMetricsTransformer implements IDisplayMetricsTransformer {
    private final Context context;

    public DisplayMetricsTransformer(Context context) {
        this.context = context;
    }

    @Override
    public float transformFromDeviceIndependentPixels(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public int transformFromDeviceIndependentPixels(int value) {
        return Math.round(transformFromDeviceIndependentPixels((float) value));
    }
}
