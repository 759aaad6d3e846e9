package com.selmeto.uartapplication.utils.views;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis renderer that draws a label holding "\n" line by line, so the history chart shows the
 * time above the date under each point.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor) {
        // A label without "\n" is a single line and is drawn as before.
        String[] lines = formattedLabel.split("\n");
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        // Ascent is negative, so this is the full glyph height, without leading.
        float lineHeight = fm.descent - fm.ascent;
        // A label above the chart (anchor y = 1) grows upwards, so its last line stays at the axis.
        float top = y - (lines.length - 1) * lineHeight * anchor.y;
        for (int i = 0; i < lines.length; i++) {
            super.drawLabel(c, lines[i], x, top + i * lineHeight, anchor);
        }
    }
}
