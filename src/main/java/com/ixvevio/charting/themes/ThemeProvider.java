/*
 * Supplies the default theme, which ThemeManager registers under DEFAULT_THEME. Every getter
 * builds a new style object on each call, through the pen and font helpers or a direct
 * constructor. A caller that changes what it received therefore changes neither the theme nor
 * other callers' styles.
 */
package com.ixvevio.charting.themes;

import android.graphics.Color;
import android.graphics.Typeface;

import com.ixvevio.charting.visuals.annotations.DefaultResizingGrip;
import com.ixvevio.charting.visuals.annotations.IResizingGrip;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

/**
 * The default theme: a light chart with grey grid lines and dark text.
 */
public class ThemeProvider implements IThemeProvider {
    private static final int TEXT = Color.rgb(0x33, 0x33, 0x33);

    private final int themeId;

    public ThemeProvider(int themeId) {
        this.themeId = themeId;
    }

    /**
     * Every pen is a SolidPenStyle of the given color and thickness; the other two arguments, true
     * and null, are the same for all pens of the theme.
     */
    private static PenStyle pen(int color, float thickness) {
        return new SolidPenStyle(color, true, thickness, null);
    }

    /**
     * All fonts share the default typeface and the TEXT color and differ only in size: 14 for axis
     * titles, 12 for tick, tooltip, label and pie segment text.
     */
    private static FontStyle font(float size) {
        return new FontStyle(Typeface.DEFAULT, size, TEXT, true);
    }

    @Override
    public int getThemeId() { return themeId; }

    @Override
    public PenStyle getMajorGridLinesStyle() { return pen(Color.LTGRAY, 1f); }

    @Override
    public PenStyle getMinorGridLinesStyle() { return pen(Color.rgb(0xEE, 0xEE, 0xEE), 1f); }

    @Override
    public BrushStyle getAxisBandsStyle() { return new SolidBrushStyle(Color.TRANSPARENT); }

    @Override
    public float getMajorTickLineLength() { return 6f; }

    @Override
    public float getMinorTickLineLength() { return 3f; }

    @Override
    public FontStyle getTickTextStyle() { return font(12); }

    @Override
    public FontStyle getAxisTitleTextStyle() { return font(14); }

    @Override
    public FontStyle getAxisTooltipTextStyle() { return font(12); }

    /**
     * These three background getters return Android resource ids from android.R.color, not ARGB
     * values like the pen and brush colors, so a caller has to resolve them through the context's
     * resources to get a color.
     */
    @Override
    public int getAxisTooltipBackground() { return android.R.color.darker_gray; }

    @Override
    public int getIxveVioSurfaceBackground() { return android.R.color.white; }

    @Override
    public int getLegendBackground() { return android.R.color.white; }

    @Override
    public FontStyle getDefaultLabelTextStyle() { return font(12); }

    @Override
    public FontStyle getDefaultPieSegmentTitleStyle() { return font(12); }

    @Override
    public PenStyle getCrossPointerLineStyle() { return pen(Color.DKGRAY, 1f); }

    @Override
    public PenStyle getRolloverLineStyle() { return pen(Color.DKGRAY, 1f); }

    @Override
    public PenStyle getRubberBandStrokeStyle() { return pen(Color.BLUE, 1f); }

    @Override
    public BrushStyle getRubberBandFillStyle() { return new SolidBrushStyle(0x330000FF); }

    @Override
    public PenStyle getDefaultLineAnnotationStyle() { return pen(Color.DKGRAY, 2f); }

    @Override
    public PenStyle getDefaultCandleStrokeUpStyle() { return pen(Color.GREEN, 1f); }

    @Override
    public PenStyle getDefaultCandleStrokeDownStyle() { return pen(Color.RED, 1f); }

    @Override
    public IResizingGrip getDefaultAnnotationGrip() { return new DefaultResizingGrip(Color.BLUE, 12f); }

    /**
     * The line series, column outline and column fill share one color; the series line is 2 thick
     * and the column outline 1.
     */
    @Override
    public PenStyle getDefaultLineSeriesStyle() { return pen(0xFF4682B4, 2f); }

    @Override
    public PenStyle getDefaultColumnLineStyle() { return pen(0xFF4682B4, 1f); }

    @Override
    public BrushStyle getDefaultColumnFillStyle() { return new SolidBrushStyle(0xFF4682B4); }

    @Override
    public PenStyle getCursorLineStyle() { return pen(Color.DKGRAY, 1f); }
}
