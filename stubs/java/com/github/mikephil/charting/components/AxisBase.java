// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): range, label positions and style of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter mValueFormatter = new ValueFormatter();
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;
    protected float mGranularity = 0f;

    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    // the range in use: the custom limits, or the data range
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;

    /** Values at which labels (and grid lines) are drawn. */
    public float[] mEntries = new float[0];

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisRange() {
        return mAxisMaximum - mAxisMinimum;
    }

    /** Sets the range from the data; a custom minimum or maximum is kept. An empty range is widened by 1. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
        // This stub widens an empty range by 1 on one side only; MPAndroidChart's AxisBase widens
        // it by 1 on both sides.
        if (!(mAxisMaximum > mAxisMinimum)) {
            if (!mCustomAxisMin && mCustomAxisMax) {
                mAxisMinimum = mAxisMaximum - 1f;
            } else {
                mAxisMaximum = mAxisMinimum + 1f;
            }
        }
    }

    /** Puts labels at round steps (1, 2 or 5 times a power of ten) from min to max, about labelCount of them. */
    public void computeEntries(float min, float max) {
        double range = max - min;
        if (mLabelCount <= 0 || !(range > 0) || Double.isInfinite(range)) {
            mEntries = new float[]{min};
            return;
        }
        double interval = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double normal = interval / magnitude;
        interval = (normal > 5 ? 10 : normal > 2 ? 5 : normal > 1 ? 2 : 1) * magnitude;
        if (interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(min / interval) * interval;
        int count = 0;
        for (double v = first; v <= max + interval * 1e-6; v += interval) {
            count++;
        }
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            double v = first + i * interval;
            // no "-0" label
            mEntries[i] = Math.abs(v) < interval * 1e-6 ? 0f : (float) v;
        }
    }
}
