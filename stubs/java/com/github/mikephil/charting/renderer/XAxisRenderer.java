// Stand-in for MPAndroidChart's XAxisRenderer (com.github.mikephil.charting.renderer): labels, grid lines and line of the x axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;

    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLinePaint = new Paint();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        // Fixed widths here; the library sets the grid and axis line widths from the axis at each
        // draw.
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    /** Label positions for the visible x range. */
    public void computeAxis(float min, float max) {
        mXAxis.computeEntries(min, max);
    }

    /** Gap between the content area and the labels, in pixels. */
    public float getLabelOffset() {
        // Fixed 4 dp here; the library uses the axis's y offset.
        return Utils.convertDpToPixel(4f);
    }

    /** Height of one line of label text, in pixels. */
    public float getLabelLineHeight() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        // Every other position draws at the top here; the library also handles BOTH_SIDED,
        // TOP_INSIDE and BOTTOM_INSIDE.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            drawLabels(c, mViewPortHandler.contentBottom() + getLabelOffset(), new MPPointF(0.5f, 0f));
        } else {
            drawLabels(c, mViewPortHandler.contentTop() - getLabelOffset(), new MPPointF(0.5f, 1f));
        }
    }

    /** Draws each label centred on its x; pos is the y the anchor refers to. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] pts = new float[mXAxis.mEntries.length * 2];
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            pts[2 * i] = mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(pts);
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = pts[2 * i];
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i]);
            if (mXAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == mXAxis.mEntries.length - 1)) {
                // half the widest line, for labels drawn line by line
                float half = 0f;
                for (String line : label.split("\n")) {
                    half = Math.max(half, mAxisLabelPaint.measureText(line) / 2f);
                }
                x = Math.max(x, mViewPortHandler.contentLeft() + half);
                x = Math.min(x, mViewPortHandler.contentRight() - half);
            }
            drawLabel(c, label, x, pos, anchor);
        }
    }

    /** Draws one line of text; anchor (0..1, 0..1) is the point of the text's box placed at (x, y). */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor) {
        // Rotation is ignored here; the library turns the text by the axis's label rotation angle.
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float baseline = y - fm.ascent - (fm.descent - fm.ascent) * anchor.y;
        c.drawText(formattedLabel, x - width * anchor.x, baseline, mAxisLabelPaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mXAxis.getGridColor());
        float[] pts = new float[mXAxis.mEntries.length * 2];
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            pts[2 * i] = mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(pts);
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            if (mViewPortHandler.isInBoundsX(pts[2 * i])) {
                c.drawLine(pts[2 * i], mViewPortHandler.contentTop(), pts[2 * i], mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
