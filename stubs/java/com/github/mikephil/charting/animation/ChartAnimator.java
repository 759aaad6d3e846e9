// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation): no animation is run, the chart is redrawn at once in its final state.
package com.github.mikephil.charting.animation;

import android.view.View;

public class ChartAnimator {

    private final View mChart;

    public ChartAnimator(View chart) {
        mChart = chart;
    }

    public void animateX(int durationMillis) {
        mChart.invalidate();
    }

    public void animateY(int durationMillis) {
        mChart.invalidate();
    }
}
