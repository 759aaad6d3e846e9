// Stand-in for MPAndroidChart's DataRenderer (com.github.mikephil.charting.renderer): draws a chart's data, values, extras and highlights.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One formatter for all sets; the library asks each data set for its own.
     */
    protected final ValueFormatter mValueFormatter = new ValueFormatter();

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Lines, fills or bars; the chart clips the canvas to the content area first. */
    public abstract void drawData(Canvas c);

    /** Value texts of the sets that draw values. */
    public abstract void drawValues(Canvas c);

    /** Circles and entry icons. */
    public abstract void drawExtras(Canvas c);

    /** Highlight indicators; sets each highlight's draw position (NaN if its value is not found). */
    public abstract void drawHighlighted(Canvas c, Highlight[] indices);
}
