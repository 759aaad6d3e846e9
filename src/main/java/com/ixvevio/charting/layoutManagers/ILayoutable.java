package com.ixvevio.charting.layoutManagers;

import android.graphics.Rect;

/**
 * A part of the chart that the layout manager places in a rectangle of the surface.
 */
public interface ILayoutable {
    /**
     * Takes edge coordinates, not a width and height.
     */
    void layoutArea(int left, int top, int right, int bottom);

    Rect getLayoutRect();

    int getLayoutWidth();

    int getLayoutHeight();
}
