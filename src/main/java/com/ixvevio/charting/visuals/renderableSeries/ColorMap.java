package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.utility.ColorUtil;

/**
 * A gradient of colours at stops from 0 to 1, mapping a heatmap's values to colours.
 */
public class ColorMap {
    /**
     * colors and stops pair by index, and stops should rise. Both arrays are kept as given.
     */
    public final int[] colors;
    public final float[] stops;

    public ColorMap(int[] colors, float[] stops) {
        this.colors = colors;
        this.stops = stops;
    }

    /**
     * The colour at a fraction of the gradient (clamped to 0..1), blended channel by channel
     * between the stops around it.
     */
    public final int getColor(double fraction) {
        // Fractions outside 0..1 take the end colours.
        final float f = (float) Math.max(0, Math.min(1, fraction));
        int i = 0;
        while (i < stops.length - 2 && f > stops[i + 1]) i++;
        // The loop stops at the first pair whose upper stop reaches f. With stops 0, 0.5 and 1 and
        // f at 0.75, i is 1 and t is 0.5, halfway from colors[1] to colors[2].
        if (stops.length == 1 || f <= stops[i]) return colors[i];
        if (f >= stops[i + 1]) return colors[i + 1];
        final float t = (f - stops[i]) / (stops[i + 1] - stops[i]);
        final int from = colors[i], to = colors[i + 1];
        return ColorUtil.argb(lerp(ColorUtil.alpha(from), ColorUtil.alpha(to), t), lerp(ColorUtil.red(from), ColorUtil.red(to), t),
                lerp(ColorUtil.green(from), ColorUtil.green(to), t), lerp(ColorUtil.blue(from), ColorUtil.blue(to), t));
    }

    private static int lerp(int from, int to, float t) {
        // Each channel is rounded to the nearest whole value.
        return Math.round(from + (to - from) * t);
    }
}
