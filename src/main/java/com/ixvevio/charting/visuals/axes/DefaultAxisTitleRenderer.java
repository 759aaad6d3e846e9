/*
 * measure reads the title, font and orientation from the axis and works out the room the title
 * needs, margins included. layout only stores its rectangle. onDraw fits the text box into that
 * rectangle, less the margins, by gravity, then rotates the canvas to draw it. onDraw reuses the
 * values found in measure, so measure must run first in each pass. A null or empty title measures
 * as zero and draws nothing.
 */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

/**
 * Draws an axis's title in one line within its margins, placed by the title gravity. On a
 * vertical axis the title reads upwards unless its orientation says otherwise.
 */
public class DefaultAxisTitleRenderer extends AxisAttachableBase implements IAxisTitleRenderer {
    private final TextPaint paint = new TextPaint();
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    private final Rect layoutRect = new Rect();
    private final Rect contentRect = new Rect();
    private final Rect textRect = new Rect();

    private String title;
    private FontStyle titleStyle;
    private AxisTitleOrientation orientation;
    private int textWidth;
    private int textHeight;
    private int measuredWidth;
    private int measuredHeight;

    @Override
    public void onAxisLayoutChanged() {
    }

    @Override
    public void onRenderSurfaceChanged() {
    }

    @Override
    public void measure() {
        final CharSequence axisTitle = axis.getAxisTitle();
        // Null marks a missing title for both measure and onDraw.
        title = TextUtils.isEmpty(axisTitle) ? null : axisTitle.toString();
        measuredWidth = 0;
        measuredHeight = 0;
        if (title == null) return;

        titleStyle = axis.getTitleStyle();
        titleStyle.initPaint(paint);
        paint.getFontMetricsInt(fontMetrics);
        textWidth = (int) Math.ceil(paint.measureText(title));
        // One line's height; ascent is negative, so ascent -30 and descent 8 give 38.
        textHeight = fontMetrics.descent - fontMetrics.ascent;

        orientation = axis.getAxisTitleOrientation();
        if (orientation == AxisTitleOrientation.Auto) {
            orientation = axis.isHorizontalAxis() ? AxisTitleOrientation.Horizontal : AxisTitleOrientation.Vertical;
        }
        // Both vertical orientations swap the width and height of the text box.
        final boolean isRotated = orientation != AxisTitleOrientation.Horizontal;

        // A vertical title 120 px long and 38 px high, with left and right margins of 4, needs a
        // width of 46.
        measuredWidth = (isRotated ? textHeight : textWidth) + axis.getAxisTitleMarginLeft() + axis.getAxisTitleMarginRight();
        measuredHeight = (isRotated ? textWidth : textHeight) + axis.getAxisTitleMarginTop() + axis.getAxisTitleMarginBottom();
    }

    @Override
    public int getMeasuredWidth() {
        return measuredWidth;
    }

    @Override
    public int getMeasuredHeight() {
        return measuredHeight;
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        if (title == null) return;

        contentRect.set(layoutRect.left + axis.getAxisTitleMarginLeft(), layoutRect.top + axis.getAxisTitleMarginTop(),
                layoutRect.right - axis.getAxisTitleMarginRight(), layoutRect.bottom - axis.getAxisTitleMarginBottom());
        final boolean isRotated = orientation != AxisTitleOrientation.Horizontal;
        final int boxWidth = isRotated ? textHeight : textWidth;
        final int boxHeight = isRotated ? textWidth : textHeight;
        // Places the box inside the content rectangle as the axis's title gravity asks, and writes
        // the result to textRect.
        Gravity.apply(axis.getAxisTitleGravity(), boxWidth, boxHeight, contentRect, textRect);

        // Save and restore around try/finally keep the translation and rotation out of later
        // drawing, even if drawing throws.
        renderContext.save();
        try {
            renderContext.translate(textRect.left, textRect.top);
            if (orientation == AxisTitleOrientation.Vertical) {
                // Reads upwards: the text's start is at the bottom of its box.
                renderContext.translate(0, boxHeight);
                renderContext.rotate(-90);
            } else if (orientation == AxisTitleOrientation.VerticalFlipped) {
                // Reads downwards: the text starts at the top right of its box, and after turning
                // 90 degrees clockwise its lines extend left into the box.
                renderContext.translate(boxWidth, 0);
                renderContext.rotate(90);
            }
            // The baseline sits at -ascent, so the top of the text meets the top edge of the box.
            renderContext.drawText(assetManager.createFont(titleStyle), 0, -fontMetrics.ascent, titleStyle.textColor, title);
        } finally {
            renderContext.restore();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }
}
