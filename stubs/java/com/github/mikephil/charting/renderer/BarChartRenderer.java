// Stand-in for MPAndroidChart's BarChartRenderer (com.github.mikephil.charting.renderer): bars from 0 to each value.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
    }

    /** Pixel rectangle of the bar. */
    protected RectF getBar(IBarDataSet set, BarEntry e) {
        // A fixed width here; the library takes the bar width from the chart's BarData.
        float half = BarChart.BAR_WIDTH / 2f;
        float[] pts = {e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f)};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return new RectF(pts[0], pts[1], pts[2], pts[3]);
    }

    @Override
    public void drawData(Canvas c) {
        for (IBarDataSet set : mChart.getData().getDataSets()) {
            mRenderPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                c.drawRect(getBar(set, set.getEntryForIndex(i)), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (IBarDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = getBar(set, e);
                if (mViewPortHandler.isInBoundsX(bar.centerX())) {
                    c.drawText(mValueFormatter.getFormattedValue(e.getY()), bar.centerX(),
                            bar.top - Utils.convertDpToPixel(4f), mValuePaint);
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /** Darkens the highlighted bar; its draw position is the middle of the bar's top. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // The set's highlight colour and alpha are ignored here; the library applies both, while
        // this stub always uses black at alpha 120.
        for (Highlight h : indices) {
            h.setDraw(Float.NaN, Float.NaN);
            IBarDataSet set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set == null || !set.isHighlightEnabled() ? null : set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            RectF bar = getBar(set, e);
            h.setDraw(bar.centerX(), e.getY() >= 0 ? bar.top : bar.bottom);
            c.drawRect(bar, mHighlightPaint);
        }
    }
}
