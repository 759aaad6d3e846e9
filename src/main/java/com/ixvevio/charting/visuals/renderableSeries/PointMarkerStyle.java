package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

/**
 * The fill and stroke a point marker is drawn with.
 */
public class PointMarkerStyle {
    /**
     * Final: a style is fixed once made, so a change of colour needs a new style.
     */
    public final BrushStyle fillStyle;
    public final PenStyle strokeStyle;

    public PointMarkerStyle(BrushStyle fillStyle, PenStyle strokeStyle) {
        this.fillStyle = fillStyle;
        this.strokeStyle = strokeStyle;
    }
}
