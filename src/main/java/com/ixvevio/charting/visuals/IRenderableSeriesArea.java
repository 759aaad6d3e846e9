package com.ixvevio.charting.visuals;

import android.graphics.Rect;

/**
 * The area of a chart surface where the series are drawn.
 */
public interface IRenderableSeriesArea {
    void layoutArea(int left, int top, int right, int bottom);

    Rect getLayoutRect();

    int getLayoutWidth();

    int getLayoutHeight();
}
