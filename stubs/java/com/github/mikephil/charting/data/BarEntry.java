// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data): one bar, centred on x, from 0 to y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
