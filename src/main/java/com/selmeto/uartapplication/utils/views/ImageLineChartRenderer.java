package com.selmeto.uartapplication.utils.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer that draws a bitmap centred on each highlighted point. The report charts highlight
 * their peak with the highlight lines turned off, so the bitmap alone marks it.
 */
public class ImageLineChartRenderer extends LineChartRenderer {

    private final Bitmap mImage;

    public ImageLineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler, Bitmap image) {
        super(chart, animator, viewPortHandler);
        mImage = image;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // The parent sets each highlight's draw position, so it must run first; the bitmap is also
        // then drawn over the highlight lines.
        super.drawHighlighted(c, indices);

        // A resource that is not a bitmap decodes to null; then only the plain highlight is drawn.
        if (mImage == null) {
            return;
        }
        for (Highlight h : indices) {
            // The position stays NaN when the point was not found or is outside the chart.
            if (Float.isNaN(h.getDrawX()) || Float.isNaN(h.getDrawY())) {
                continue;
            }
            // Centred on the point: a 32×32 bitmap is drawn from x minus 16, y minus 16.
            c.drawBitmap(mImage, h.getDrawX() - mImage.getWidth() / 2f, h.getDrawY() - mImage.getHeight() / 2f, null);
        }
    }
}
