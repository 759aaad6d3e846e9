// Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting.renderer).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    // share of the neighbours' distance used for the bezier control points
    private static final float CUBIC_INTENSITY = 0.2f;

    protected final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** Pixel positions (x0, y0, x1, y1, ...) of all entries of the set. */
    protected float[] getPixels(ILineDataSet set) {
        // Animation is ignored here; the library scales the points by the animator's phases.
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[2 * i] = e.getX();
            pts[2 * i + 1] = e.getY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = getPixels(set);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        int n = pts.length / 2;
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int prev = Math.max(i - 2, 0);
                int next = Math.min(i + 1, n - 1);
                // Fixed intensity here; the library reads the set's cubic intensity, which
                // defaults to 0.2.
                float c1x = pts[2 * (i - 1)] + (pts[2 * i] - pts[2 * prev]) * CUBIC_INTENSITY;
                float c1y = pts[2 * (i - 1) + 1] + (pts[2 * i + 1] - pts[2 * prev + 1]) * CUBIC_INTENSITY;
                float c2x = pts[2 * i] - (pts[2 * next] - pts[2 * (i - 1)]) * CUBIC_INTENSITY;
                float c2y = pts[2 * i + 1] - (pts[2 * next + 1] - pts[2 * (i - 1) + 1]) * CUBIC_INTENSITY;
                line.cubicTo(c1x, c1y, c2x, c2y, pts[2 * i], pts[2 * i + 1]);
            } else {
                line.lineTo(pts[2 * i], pts[2 * i + 1]);
            }
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // Fills down to the content bottom here; the library fills to the line the set's fill
            // formatter gives.
            fill.lineTo(pts[2 * (n - 1)], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(line, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            float[] pts = getPixels(set);
            float above = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + set.getLineWidth() * 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (mViewPortHandler.isInBoundsX(pts[2 * i]) && mViewPortHandler.isInBoundsY(pts[2 * i + 1])) {
                    c.drawText(mValueFormatter.getFormattedValue(set.getEntryForIndex(i).getY()),
                            pts[2 * i], pts[2 * i + 1] - above, mValuePaint);
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            float[] pts = getPixels(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = pts[2 * i];
                float y = pts[2 * i + 1];
                if (!mViewPortHandler.isInBoundsX(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // Always white at half the radius here; the library takes the hole colour
                        // and radius from the set.
                        mRenderPaint.setColor(Color.WHITE);
                        c.drawCircle(x, y, set.getCircleRadius() / 2f, mRenderPaint);
                    }
                }
                Drawable icon = set.getEntryForIndex(i).getIcon();
                if (icon != null) {
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                    icon.draw(c);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getData();
        for (Highlight h : indices) {
            h.setDraw(Float.NaN, Float.NaN);
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            float[] pt = {e.getX(), e.getY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            if (!mViewPortHandler.isInBoundsX(pt[0])) {
                continue;
            }
            h.setDraw(pt[0], pt[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            // Uses the line width here; the library uses the set's highlight line width and dash
            // effect.
            mHighlightPaint.setStrokeWidth(set.getLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            }
        }
    }
}
