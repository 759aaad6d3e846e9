/*
 * Holds named ARGB color constants and static helpers for packed 0xAARRGGBB ints. The helpers
 * split colors into channels, pack channels back, scale alpha by an opacity and pick black or
 * white for contrast. They use plain shifts and masks on ints.
 */
package com.ixvevio.drawing.utility;

public class ColorUtil {
    // Note: public static final int [name] = 0xAARRGGBB

    public static final int Red = 0xFFFF0000;
    public static final int Green = 0xFF008000;
    public static final int LimeGreen = 0xFF32CD32;
    public static final int Chartreuse = 0xFF7FFF00;
    public static final int Blue = 0xFF0000FF;
    public static final int Purple = 0xFF800080;
    public static final int Teal = 0xFF008080;
    public static final int Navy = 0xFF000080;
    public static final int Maroon = 0xFF800000;
    public static final int IndianRed = 0xFFCD5C5C;
    public static final int Yellow = 0xFFFFFF00;
    public static final int Olive = 0xFF808000;
    public static final int Orange = 0xFFFFA500;
    public static final int Magenta = 0xFFFF00FF;
    /**
     * Cyan and Aqua hold the same value.
     */
    public static final int Cyan = 0xFF00FFFF;
    public static final int Aqua = 0xFF00FFFF;
    public static final int Lime = 0xFF00FF00;
    public static final int Crimson = 0xFFDC143C;
    public static final int Firebrick = 0xFFB22222;
    public static final int DarkRed = 0xFF8B0000;
    public static final int DarkOrange = 0xFFFF8C00;
    public static final int DarkViolet = 0xFF9400D3;
    public static final int DodgerBlue = 0xFF1E90FF;
    public static final int DarkGreen = 0xFF006400;
    public static final int ForestGreen = 0xFF014421;
    public static final int Black = 0xFF000000;
    public static final int Grey = 0xFF808080;
    public static final int GreenYellow = 0xFFADFF2F;
    public static final int White = 0xFFFFFFFF;
    public static final int Lavender = 0xFFE6E6FA;
    public static final int Gold = 0xFFFFD700;

    public static final int DarkSalmon = 0xFFE9967A;
    public static final int Brown = 0xFFA52A2A;
    public static final int MediumVioletRed = 0xFFC71585;
    public static final int Wheat = 0xFFF5DEB3;
    public static final int Beige = 0xFFF5F5DC;
    public static final int Tomato = 0xFFFF6347;
    public static final int BurlyWood = 0xFFDEB887;
    /**
     * Zero alpha, so isTransparent returns true for it.
     */
    public static final int Transparent = 0x00000000;
    public static final int LightBlue = 0xFFADD8E6;
    public static final int SteelBlue = 0xFF4682B4;
    public static final int LightSteelBlue = 0xFFB0C4DE;
    public static final int SaddleBrown = 0xFF8B4513;
    public static final int DarkBlue = 0xFF00008B;
    public static final int PaleVioletRed = 0xFFDB7093;
    public static final int DarkKhaki = 0xFFBDB76B;
    public static final int DarkOliveGreen = 0xFF556B2F;
    public static final int CadetBlue = 0xFF5F9EA0;
    public static final int CornflowerBlue = 0xFF6495ED;
    public static final int DarkSkyBlue = 0xFF8CBED6;

    public static int alpha(int color) {
        // The mask removes sign extension from the arithmetic shift, so an opaque color gives 255
        // rather than a negative number.
        return color >> 24 & 255;
    }

    public static int red(int color) {
        return color >> 16 & 255;
    }

    public static int green(int color) {
        return color >> 8 & 255;
    }

    public static int blue(int color) {
        return color & 255;
    }

    public static int rgb(int red, int green, int blue) {
        // Alpha is forced to 255 and channels are not masked, so callers must pass 0 to 255 or
        // values spill into neighbouring channels.
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    public static int argb(int alpha, int red, int green, int blue) {
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static int argb(int alpha, int red, int green, int blue, float opacity) {
        // Packs the four channels first, then scales that alpha by opacity.
        return ColorUtil.argb(ColorUtil.argb(alpha, red, green, blue), opacity);
    }

    public static int argb(int rgb, float opacity) {
        // Scales only alpha and keeps the RGB bits; alpha 255 at opacity 0.5 gives (int) 127.5 =
        // 127, so 0x7F.
        return (int) (ColorUtil.alpha(rgb) * opacity) << 24 | (rgb & 0x00FFFFFF);
    }

    public static int getAlphaFromOpacity(float opacity) {
        // Truncates toward zero: opacity 0.5 gives 127 and 1 gives 255.
        return (int) (255f * opacity);
    }

    public static int getInvertedColor(int color) {
        int r = red(color);
        int g = green(color);
        int b = blue(color);

        // Counting the perceptive luminance - human eye favors green color...
        float luminance = 0.299f * r + 0.587f * g + 0.114f * b;

        // Alpha is ignored. Yellow (255,255,0) weighs about 225.9 and gets Black; Blue (0,0,255)
        // weighs about 29.1 and gets White.
        return (luminance > 128f) ? ColorUtil.Black : ColorUtil.White; // bright colors - black font
    }

    public static boolean isTransparent(int color) {
        // Any alpha below 255 counts, so partly transparent colors return true as well.
        return ColorUtil.alpha(color) < 255;
    }

}
