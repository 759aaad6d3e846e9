// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a View with x axis, two y axes, legend, highlights and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    /**
     * This stub never draws the description; the library draws its text in the chart's lower right
     * corner when it is enabled.
     */
    protected final Description mDescription = new Description();

    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final ChartAnimator mAnimator = new ChartAnimator(this);

    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected DataRenderer mRenderer;

    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;

    private boolean mHighlightPerTap = true;
    private boolean mHighlightPerDrag = true;
    private float mExtraBottomOffset = 0f;
    // margins in pixels set by setViewPortOffsets; null: computed from labels and legend
    private float[] mCustomOffsets;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mViewLeftX = -Float.MAX_VALUE;

    private final Paint mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    /** Replaces the data and clears the highlights. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Call after the data changed: recomputes its bounds and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setMarkerView(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /** Extra space in dp below the x labels. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    /** Fixed margins in pixels around the content area, instead of margins fitted to labels and legend. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** At most maxXRange x units are shown at a time (there is no zoom, so minXRange has no effect). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMaximum = maxXRange > 0f ? maxXRange : Float.MAX_VALUE;
        invalidate();
    }

    /** Moves the shown x window to start at xValue, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    /** Sets the highlighted values (null: none) without calling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Highlights one value (null: none) without calling the listener. */
    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    /** Highlights the entry of the data set closest to x and tells the listener; with no such entry, clears. */
    public void highlightValue(float x, int dataSetIndex) {
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry e = set == null ? null : set.getEntryForXValue(x);
        select(e == null ? null : new Highlight(e.getX(), dataSetIndex), e);
    }

    private void select(Highlight h, Entry e) {
        highlightValue(h);
        if (mSelectionListener != null) {
            if (h == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
    }

    /** The chart as drawn now, on its background (white if it has none). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        draw(canvas);
        return bitmap;
    }

    /** Half of the free x space kept at both ends of the data (bars need room). */
    protected float getXPadding() {
        return 0f;
    }

    /**
     * Touches here only highlight. The library's touch listener also drags, scales and flings the
     * view, and a tap on the value already highlighted clears the highlight, which this stub never
     * does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || (!mHighlightPerTap && !mHighlightPerDrag)) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mHighlightPerDrag) {
                    selectAt(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mHighlightPerTap) {
                    selectAt(event.getX(), event.getY());
                }
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    /** Selects the entry drawn nearest to the touched pixel. */
    private void selectAt(float px, float py) {
        Highlight best = null;
        Entry bestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] value = {px, py};
            trans.pixelsToValue(value);
            Entry e = set.getEntryForXValue(value[0]);
            if (e == null) {
                continue;
            }
            float[] pt = {e.getX(), e.getY()};
            trans.pointValuesToPixel(pt);
            float distance = (float) Math.hypot(pt[0] - px, pt[1] - py);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), i);
                bestEntry = e;
            }
        }
        select(best, bestEntry);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data this stub draws nothing, whereas the library's Chart draws its no-data
        // text.
        if (mData == null || mData.getEntryCount() == 0 || mRenderer == null) {
            return;
        }
        prepare();

        mXAxisRenderer.renderGridLines(canvas);
        drawYGridLines(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYGridLines(canvas, mAxisRight, mRightAxisTransformer);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);

        mXAxisRenderer.renderAxisLine(canvas);
        drawYAxisLine(canvas, mAxisLeft, mViewPortHandler.contentLeft());
        drawYAxisLine(canvas, mAxisRight, mViewPortHandler.contentRight());

        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);

        mXAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    /** Axis ranges, label positions, content area and value-to-pixel mappings for this draw. */
    private void prepare() {
        mXAxis.calculate(mData.getXMin() - getXPadding(), mData.getXMax() + getXPadding());
        float xMin = mXAxis.getAxisMinimum();
        float xRange = Math.min(mXAxis.getAxisRange(), mVisibleXRangeMaximum);
        float left = Math.max(xMin, Math.min(mViewLeftX, mXAxis.getAxisMaximum() - xRange));
        mXAxisRenderer.computeAxis(left, left + xRange);

        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        mAxisLeft.computeEntries(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mAxisRight.computeEntries(mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());

        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float[] o = mCustomOffsets != null ? mCustomOffsets : computeOffsets();
        mViewPortHandler.restrainViewPort(o[0], o[1], o[2], o[3]);

        mLeftAxisTransformer.prepare(left, xRange, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisRange());
        mRightAxisTransformer.prepare(left, xRange, mAxisRight.getAxisMinimum(), mAxisRight.getAxisRange());
    }

    /** Margins (left, top, right, bottom) that leave room for the y labels, the x labels and the legend. */
    private float[] computeOffsets() {
        // The margins here start at 5 dp. The library keeps each side at no less than its minimum
        // offset, 15 dp by default.
        float margin = Utils.convertDpToPixel(5f);
        float[] o = {margin, margin, margin, margin + mExtraBottomOffset};
        if (mAxisLeft.isEnabled()) {
            o[0] += widestLabel(mAxisLeft) + margin;
        }
        if (mAxisRight.isEnabled()) {
            o[2] += widestLabel(mAxisRight) + margin;
        }
        if (mXAxis.isEnabled()) {
            float h = mXAxisRenderer.getLabelLineHeight() + mXAxisRenderer.getLabelOffset();
            o[mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 3 : 1] += h;
        }
        if (mLegend.isEnabled()) {
            o[mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? 1 : 3] += legendHeight() + margin;
        }
        return o;
    }

    private float widestLabel(YAxis axis) {
        mYLabelPaint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (float v : axis.mEntries) {
            widest = Math.max(widest, mYLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return widest;
    }

    private void drawYGridLines(Canvas c, YAxis axis, Transformer trans) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (float v : axis.mEntries) {
            float[] pt = {0f, v};
            trans.pointValuesToPixel(pt);
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mLinePaint);
        }
    }

    private void drawYAxisLine(Canvas c, YAxis axis, float x) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) {
            return;
        }
        mLinePaint.setColor(axis.getAxisLineColor());
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
    }

    /** Left axis labels end left of the content area, right axis labels start right of it. */
    private void drawYLabels(Canvas c, YAxis axis, Transformer trans) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float gap = Utils.convertDpToPixel(5f);
        mYLabelPaint.setTextSize(axis.getTextSize());
        mYLabelPaint.setColor(axis.getTextColor());
        mYLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mYLabelPaint.getFontMetrics();
        float x = left ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
        for (float v : axis.mEntries) {
            float[] pt = {0f, v};
            trans.pointValuesToPixel(pt);
            c.drawText(axis.getValueFormatter().getFormattedValue(v), x, pt[1] - (fm.ascent + fm.descent) / 2f, mYLabelPaint);
        }
    }

    private float legendHeight() {
        mLegendPaint.setTextSize(mLegend.getTextSize());
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, mLegend.getFormSize());
    }

    /** One row: for each data set its colour form and label. */
    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mData.getDataSetCount() == 0) {
            return;
        }
        float formSize = mLegend.getFormSize();
        float formGap = Utils.convertDpToPixel(3f);
        float entryGap = Utils.convertDpToPixel(8f);
        float margin = Utils.convertDpToPixel(5f);
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();

        float width = 0f;
        for (IDataSet<? extends Entry> set : sets) {
            width += formSize + formGap + mLegendPaint.measureText(label(set)) + entryGap;
        }
        width -= entryGap;
        float height = legendHeight();
        // Only RIGHT is tested, so CENTER is drawn from the content's left edge. The next line
        // treats a CENTER vertical alignment as bottom. The library centres the legend in both
        // cases.
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? mViewPortHandler.contentRight() - width : mViewPortHandler.contentLeft();
        float top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? margin : getHeight() - margin - height;
        float centerY = top + height / 2f;
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();

        for (IDataSet<? extends Entry> set : sets) {
            mLinePaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mLinePaint.setStrokeWidth(mLegend.getFormLineWidth());
                c.drawLine(x, centerY, x + formSize, centerY, mLinePaint);
            } else {
                c.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLinePaint);
            }
            x += formSize + formGap;
            mLegendPaint.setColor(mLegend.getTextColor());
            c.drawText(label(set), x, centerY - (fm.ascent + fm.descent) / 2f, mLegendPaint);
            x += mLegendPaint.measureText(label(set)) + entryGap;
        }
    }

    private static String label(IDataSet<? extends Entry> set) {
        return set.getLabel() == null ? "" : set.getLabel();
    }

    private void drawMarkers(Canvas c) {
        if (!mDrawMarkers || mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null || Float.isNaN(h.getDrawX())) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(c, h.getDrawX(), h.getDrawY());
        }
    }
}
