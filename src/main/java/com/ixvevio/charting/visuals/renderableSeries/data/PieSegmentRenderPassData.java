package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

/**
 * One pie or donut segment as drawn: where it starts, how far it sweeps (clockwise, in degrees) and
 * its styles and label.
 */
public class PieSegmentRenderPassData {
    /**
     * A segment ends at startAngle plus segmentAngle; for example, 90 plus 45 ends at 135.
     */
    public float startAngle;
    public float segmentAngle;
    public FontStyle titleStyle;
    public PenStyle strokeStyle;
    public BrushStyle fillStyle;
    public boolean isSelected;
    public CharSequence formattedLabel;
}
