package com.ixvevio.charting.visuals.renderableSeries;

/**
 * A point marker style whose colours a point marker palette provider may replace point by point.
 */
public class PaletteAwarePointStyle {
    /**
     * The colours kept wherever the palette provider does not replace them.
     */
    public final PointMarkerStyle defaultStyle;

    public PaletteAwarePointStyle(PointMarkerStyle defaultStyle) {
        this.defaultStyle = defaultStyle;
    }
}
