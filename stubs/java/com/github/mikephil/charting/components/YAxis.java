// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Leaves 10% of the data range free below and above the data (custom limits are kept). */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        if (space == 0f) {
            space = Math.max(Math.abs(dataMax) * 0.1f, 1f);
        }
        super.calculate(dataMin - space, dataMax + space);
    }
}
