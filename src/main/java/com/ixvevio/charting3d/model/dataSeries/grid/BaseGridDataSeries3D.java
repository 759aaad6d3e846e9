/*
 * Base for grid surfaces that store one Y value per (x, z) cell in a GridData of xSize by zSize,
 * while subclasses supply the X and Z positions. Every mutator takes the series write lock,
 * changes the grid, raises a change notification and releases the lock in finally, so an exception
 * from GridData still unlocks. The Y range is read straight from the grid, and the point count is
 * fixed at construction.
 */
package com.ixvevio.charting3d.model.dataSeries.grid;

import com.ixvevio.charting3d.model.dataSeries.DataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.GridData;
import com.ixvevio.charting3d.model.dataSeries.IndexCalculator;
import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.IDoubleValuesProvider;
import com.ixvevio.data.model.IRange;

public abstract class BaseGridDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends DataSeries3D<TX, TY, TZ> implements IGridDataSeries3DValues<TX, TY, TZ> {

    protected final int xSize;
    protected final int zSize;
    protected final int count;

    private final IndexCalculator indexCalculator;
    protected final GridData<TY> yValues;

    protected BaseGridDataSeries3D(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass,
                                   int xSize, int zSize) {
        super(xClass, yClass, zClass);

        this.xSize = xSize;
        this.zSize = zSize;
        // Computed in int, so a product above Integer.MAX_VALUE wraps around.
        this.count = xSize * zSize;

        this.indexCalculator = new IndexCalculator(xSize, zSize);

        // GridData is given this same calculator, so its indexing uses the xSize and zSize set
        // here.
        this.yValues = new GridData<TY>(yClass, this.indexCalculator);
    }

    public final IndexCalculator getIndexCalculator() {
        return indexCalculator;
    }

    @Override
    public final IDoubleValuesProvider getYValues() {
        return yValues;
    }

    @Override
    public final int getXSize() {
        return xSize;
    }

    @Override
    public final int getZSize() {
        return zSize;
    }

    @Override
    protected void updateYRange(IRange<TY> yRange) {
        yValues.getMinMax(yRange);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public void clear(boolean retainCapacity) {
        // Clearing is refused because the grid size is fixed; values are replaced through
        // updateYAt, the row methods or copyFrom.
        throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
    }

    @Override
    public final TY getYValueAt(int xIndex, int zIndex) {
        // Reads without taking the lock, unlike the mutators below.
        return yValues.get(xIndex, zIndex);
    }

    public void updateYAt(int xIndex, int zIndex, TY value) {
        lock.writeLock();
        try {
            yValues.set(xIndex, zIndex, value);
            // The notification is raised inside the lock and only after the grid write returns; if
            // the write throws, no notification fires.
            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    /**
     * The array and IValues overloads differ only in where the row comes from; each raises one
     * notification per pushed row.
     */
    public final void pushRow(TY[] newRow) {
        lock.writeLock();
        try {
            yValues.pushRow(newRow);
            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    public void pushRow(IValues<TY> newRow) {
        lock.writeLock();
        try {
            yValues.pushRow(newRow);
            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    public void setRowAt(int zIndex, TY[] newRow) {
        lock.writeLock();
        try {
            yValues.setRowAt(zIndex, newRow);
            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    public void setRowAt(int zIndex, IValues<TY> newRow) {
        lock.writeLock();
        try {
            yValues.setRowAt(zIndex, newRow);
            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    public void copyFrom(IValues<TY> newValues) {
        lock.writeLock();
        try {
            yValues.copyFrom(newValues);
            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }
}
