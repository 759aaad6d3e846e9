/*
 * A pen that keeps a solid style and thickness; its prepareCanvas hook leaves the canvas unchanged
 * before drawing.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;

import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.SolidPenStyle;

class SolidPen2D extends CanvasPen<SolidPenStyle> implements IPen2D {

    SolidPen2D(SolidPenStyle style, float thickness) {
        super(style, thickness);
    }

    @Override
    protected void prepareCanvas(Canvas canvas) {

    }
}
