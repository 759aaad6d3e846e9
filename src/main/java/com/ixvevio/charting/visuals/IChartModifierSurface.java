package com.ixvevio.charting.visuals;

/**
 * The layer over the series area where chart modifiers take touches and draw.
 */
public interface IChartModifierSurface {
    void layoutArea(int left, int top, int right, int bottom);
}
