package com.ixvevio.charting3d.common.utils;

import com.ixvevio.charting3d.interop.SCRTTickStyle;
import com.ixvevio.charting3d.interop.TSRVector4;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

/**
 * Copies brush and pen styles into the engine's style structures.
 */
public final class StyleUtil {
    private StyleUtil() {
    }

    public static void initFrom(BrushStyle brushStyle, TSRVector4 color) {
        // A null brush gives colour 0: every component is 0, so it is fully transparent.
        ColorUtil.initTsrVector4(brushStyle != null ? brushStyle.getColor() : 0, color);
    }

    /**
     * A pen becomes the stroke colour and thickness of a tick running from 0 to length.
     */
    public static void initFrom(PenStyle penStyle, float length, SCRTTickStyle tickStyle) {
        final TSRVector4 color = tickStyle.getM_vStrokeColor();
        // A null pen likewise gives a transparent stroke with thickness 0.
        ColorUtil.initTsrVector4(penStyle != null ? penStyle.getColor() : 0, color);
        tickStyle.setM_vStrokeColor(color);
        tickStyle.setM_fStrokeThickness(penStyle != null ? penStyle.thickness : 0f);
        // Ticks always start at 0; only the end follows length.
        tickStyle.setM_fStart(0f);
        tickStyle.setM_fEnd(length);
    }
}
