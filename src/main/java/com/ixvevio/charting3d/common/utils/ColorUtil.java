package com.ixvevio.charting3d.common.utils;

import com.ixvevio.charting3d.interop.TSRVector4;

/**
 * Colour conversions for the engine.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * Writes an ARGB colour into vector as red, green, blue, alpha in 0..1.
     */
    public static void initTsrVector4(int color, TSRVector4 vector) {
        // 0x80FF0000 gives (1, 0, 0, 128/255 ≈ 0.5): red, green and blue, then alpha in w.
        vector.setX(((color >> 16) & 0xFF) / 255f);
        vector.setY(((color >> 8) & 0xFF) / 255f);
        vector.setZ((color & 0xFF) / 255f);
        vector.setW(((color >>> 24) & 0xFF) / 255f);
    }
}
