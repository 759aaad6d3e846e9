// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data): the data sets of a chart and their joint bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    private float mXMin;
    private float mXMax;
    private float mLeftYMin;
    private float mLeftYMax;
    private float mRightYMin;
    private float mRightYMax;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
        notifyDataChanged();
    }

    /** Call after entries were changed outside addEntry: recomputes every bound. */
    public void notifyDataChanged() {
        for (T set : mDataSets) {
            set.calcMinMax();
        }
        calcMinMax();
    }

    /** Joins the bounds of the non-empty sets; an axis without sets takes those of the other axis. */
    private void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mLeftYMin = Float.MAX_VALUE;
        mLeftYMax = -Float.MAX_VALUE;
        mRightYMin = Float.MAX_VALUE;
        mRightYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftYMin = Math.min(mLeftYMin, set.getYMin());
                mLeftYMax = Math.max(mLeftYMax, set.getYMax());
            } else {
                mRightYMin = Math.min(mRightYMin, set.getYMin());
                mRightYMax = Math.max(mRightYMax, set.getYMax());
            }
        }
        if (mLeftYMin > mLeftYMax) {
            mLeftYMin = mRightYMin;
            mLeftYMax = mRightYMax;
        } else if (mRightYMin > mRightYMax) {
            mRightYMin = mLeftYMin;
            mRightYMax = mLeftYMax;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** Null if there is no set at that index. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public void addDataSet(T dataSet) {
        if (dataSet == null) {
            return;
        }
        mDataSets.add(dataSet);
        calcMinMax();
    }

    public boolean removeDataSet(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return false;
        }
        mDataSets.remove(index);
        calcMinMax();
        return true;
    }

    /** Appends the entry to the set at that index (of a matching entry type); ignored if there is no such set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addEntry(Entry e, int dataSetIndex) {
        IDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null && set.addEntry(e)) {
            calcMinMax();
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Size in dp, for every set. */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftYMin : mRightYMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftYMax : mRightYMax;
    }
}
