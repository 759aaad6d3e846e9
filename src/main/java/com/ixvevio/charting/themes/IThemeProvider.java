/*
 * Declares the styles a theme supplies: pens for grid, cursor, rollover, rubber band, annotation,
 * candle, series and column lines; brushes for bands and fills; fonts for tick, title, tooltip and
 * label text; tick lengths; background colors; and the annotation grip. ThemeManager keeps one
 * implementation per theme id and hands it to parts through IThemeable.applyThemeProvider.
 */
package com.ixvevio.charting.themes;

import com.ixvevio.charting.visuals.annotations.IResizingGrip;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

/**
 * The styles a chart theme gives its parts.
 */
public interface IThemeProvider {
    PenStyle getMajorGridLinesStyle();

    PenStyle getMinorGridLinesStyle();

    BrushStyle getAxisBandsStyle();

    float getMajorTickLineLength();

    float getMinorTickLineLength();

    FontStyle getTickTextStyle();

    FontStyle getAxisTitleTextStyle();

    FontStyle getAxisTooltipTextStyle();

    int getAxisTooltipBackground();

    /**
     * ThemeProvider returns the id it was constructed with.
     */
    int getThemeId();

    int getIxveVioSurfaceBackground();

    int getLegendBackground();

    FontStyle getDefaultLabelTextStyle();

    FontStyle getDefaultPieSegmentTitleStyle();

    PenStyle getCrossPointerLineStyle();

    PenStyle getRolloverLineStyle();

    PenStyle getRubberBandStrokeStyle();

    BrushStyle getRubberBandFillStyle();

    PenStyle getDefaultLineAnnotationStyle();

    PenStyle getDefaultCandleStrokeUpStyle();

    PenStyle getDefaultCandleStrokeDownStyle();

    IResizingGrip getDefaultAnnotationGrip();

    // Defaults of the 3D series and tooltip.
    PenStyle getDefaultLineSeriesStyle();

    PenStyle getDefaultColumnLineStyle();

    BrushStyle getDefaultColumnFillStyle();

    PenStyle getCursorLineStyle();
}
