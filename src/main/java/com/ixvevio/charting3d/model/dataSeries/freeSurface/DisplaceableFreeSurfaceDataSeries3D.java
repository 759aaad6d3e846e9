/*
 * Adds a per-cell displacement grid to a free surface series. The grid shares the series'
 * IndexCalculator, so displacement cells line up with surface cells. Each mutator takes the series
 * write lock, updates displacementMap and raises change notification 8. It then releases the lock
 * in a finally block, so the lock is freed even when the grid write throws. The subclasses here
 * read displacementMap when computing axis ranges, and callers read it as doubles through
 * getDisplacementValues.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.charting3d.model.dataSeries.GridData;
import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.IDoubleValuesProvider;

public abstract class DisplaceableFreeSurfaceDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>, TDisplacement extends Comparable<TDisplacement>>
        extends FreeSurfaceDataSeries3D<TX, TY, TZ> implements IDisplaceableFreeSurfaceDataSeries3DValues<TX, TY, TZ>
{
    protected final GridData<TDisplacement> displacementMap;

    protected DisplaceableFreeSurfaceDataSeries3D(Class<TX> xType, Class<TY> yType, Class<TZ> zType, Class<TDisplacement> displacementType, int uSize, int vSize, double uMin, double uMax, double vMin, double vMax)
    {
        super(xType, yType, zType, uSize, vSize, uMin, uMax, vMin, vMax);

        // Passing the series' own indexCalculator gives the grid the same size and layout as the
        // surface.
        displacementMap = new GridData<TDisplacement>(displacementType, indexCalculator);
    }

    public final void setDisplacement(int uIndex, int vIndex, TDisplacement value)
    {
        lock.writeLock();
        try
        {
            displacementMap.set(uIndex, vIndex, value);
            // The notification is raised before the write lock is released, so listeners run while
            // it is still held.
            onDataSeriesChanged(8);
        }
        finally
        {
            lock.writeUnlock();
        }
    }

    public final void pushRow(TDisplacement[] row)
    {
        lock.writeLock();
        try
        {
            // Appends through GridData.pushRow and does not place the row at a chosen v index.
            displacementMap.pushRow(row);
            onDataSeriesChanged(8);
        }
        finally
        {
            lock.writeUnlock();
        }
    }

    public final void pushRow(IValues<TDisplacement> row)
    {
        lock.writeLock();
        try
        {
            displacementMap.pushRow(row);
            onDataSeriesChanged(8);
        }
        finally
        {
            lock.writeUnlock();
        }
    }

    public final void setRowAt(int vIndex, TDisplacement[] row)
    {
        lock.writeLock();
        try
        {
            // Writes the row starting at cell (0, vIndex), overwriting the existing cells in
            // place.
            displacementMap.setRowAt(vIndex, row);
            onDataSeriesChanged(8);
        }
        finally
        {
            lock.writeUnlock();
        }
    }

    public final void setRowAt(int vIndex, IValues<TDisplacement> row)
    {
        lock.writeLock();
        try
        {
            displacementMap.setRowAt(vIndex, row);
            onDataSeriesChanged(8);
        }
        finally
        {
            lock.writeUnlock();
        }
    }

    public final void copyFrom(IValues<TDisplacement> values)
    {
        lock.writeLock();
        try
        {
            // GridData.copyFrom runs its size check under the lock. If the check throws, the
            // finally block still releases the lock.
            displacementMap.copyFrom(values);
            onDataSeriesChanged(8);
        }
        finally
        {
            lock.writeUnlock();
        }
    }

    @Override
    public final IDoubleValuesProvider getDisplacementValues()
    {
        // Returns the live grid itself, not a copy, so later writes show through it.
        return displacementMap;
    }
}
