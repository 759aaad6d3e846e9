/*
 * Stores a two-dimensional grid of T values in one flat list and exposes them as doubles through
 * IDoubleValuesProvider. Reads and writes by (u, v) go through IndexCalculator.getIndex, so the
 * list is laid out row by row, with one row per v index. Row writes and whole-grid writes hand
 * their values straight to the list's addRange or setRange.
 */
package com.ixvevio.charting3d.model.dataSeries;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.FifoBufferFactory;
import com.ixvevio.data.model.IDoubleValuesProvider;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;

public class GridData<T extends Comparable<T>> implements IDoubleValuesProvider
{
    public static final String VALUES_SHOULD_HAVE_SAME_SIZE_AS_GRID_DATA = "values should have same size as GridData";

    public final ISciList<T> items;
    public final IndexCalculator indexCalculator;

    public GridData(Class<T> dataType, IndexCalculator indexCalculator)
    {
        this.items = FifoBufferFactory.create(dataType, indexCalculator.size);
        this.indexCalculator = indexCalculator;

        // Sized to the full grid right after creation, so that get and set can address every index
        // from 0 to size - 1.
        this.items.setSize(indexCalculator.size);
    }

    @Override
    public final void getDoubleValues(DoubleValues doubles, IntegerValues indices)
    {
        items.getDoubleValues(doubles, indices);
    }

    @Override
    public final void getDoubleValues(DoubleValues output, int startIndex, int count)
    {
        items.getDoubleValues(output, startIndex, count);
    }

    @Override
    public final int size()
    {
        // Reports the grid size from the calculator, not the list's own size.
        return indexCalculator.size;
    }

    public final void getMinMax(IRange<T> minMaxRange)
    {
        items.getMinMax(minMaxRange);
    }

    public final T get(int uIndex, int vIndex)
    {
        // Example: with uSize 4, cell (1, 2) maps to list index 2 * 4 + 1 = 9.
        int index = indexCalculator.getIndex(uIndex, vIndex);
        return items.get(index);
    }

    public final void set(int uIndex, int vIndex, T value)
    {
        int index = indexCalculator.getIndex(uIndex, vIndex);
        items.set(index, value);
    }

    public final void pushRow(T[] row)
    {
        // Appends after the existing items through addRange rather than writing at a chosen row.
        // The row length is not checked here.
        items.addRange(row);
    }

    public final void pushRow(IValues<T> row)
    {
        items.addRange(row);
    }

    public final void setRowAt(int vIndex, T[] row)
    {
        // The row starts at cell (0, vIndex), which is vIndex * uSize, and setRange writes the row
        // from that index onward.
        final int index = indexCalculator.getIndex(0, vIndex);
        items.setRange(index, row);
    }

    public final void setRowAt(int vIndex, IValues<T> row)
    {
        final int index = indexCalculator.getIndex(0, vIndex);
        items.setRange(index, row);
    }

    public final void copyFrom(T[] values)
    {
        // The length must equal uSize * vSize exactly. An array of any other length fails the
        // guard before any item is added.
        Guard.isTrue(values.length == indexCalculator.size, VALUES_SHOULD_HAVE_SAME_SIZE_AS_GRID_DATA);
        items.addRange(values);
    }

    public final void copyFrom(IValues<T> values)
    {
        Guard.isTrue(values.size() == indexCalculator.size, VALUES_SHOULD_HAVE_SAME_SIZE_AS_GRID_DATA);
        items.addRange(values);
    }
}
