// Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets): what the chart reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is closest to the given x, or null if there is none. */
    T getEntryForXValue(float x);

    boolean addEntry(T e);

    /** Recomputes the x and y bounds from the entries. */
    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    String getLabel();

    int getColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();

    void setValueTextSize(float size);
}
