/*
 * Computes axis values on demand as offset + mapIndex(index) × scale instead of storing them, with
 * each subclass deciding how a series index maps to a position along its axis. The offset and
 * scale fields are package-visible and are rewritten directly by the uniform grid series when its
 * start or step changes.
 */
package com.ixvevio.charting3d.model.dataSeries.grid;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IDoubleValuesProvider;

abstract class UniformValuesProvider implements IDoubleValuesProvider {

    final int count;
    double offset;
    double scale;

    public UniformValuesProvider(final int count, double offset, double scale) {
        this.count = count;
        this.offset = offset;
        this.scale = scale;
    }

    @Override
    public void getDoubleValues(DoubleValues doubleValues, IntegerValues indices) {
        // The output is resized to the number of requested indices and overwritten entry by entry;
        // with offset 10, scale 0.5 and a mapped index of 3 the value is 11.5.
        final int count = indices.size();

        doubleValues.setSize(count);

        final double[] dst = doubleValues.getItemsArray();
        final int[] srcIndices = indices.getItemsArray();

        for (int i = 0; i < count; i++) {
            int index = mapIndex(srcIndices[i]);
            dst[i] = offset + index * scale;
        }
    }

    @Override
    public void getDoubleValues(DoubleValues doubleValues, int startIndex, int count) {
        doubleValues.setSize(count);

        final double[] dst = doubleValues.getItemsArray();

        for (int i = 0; i < count; i++) {
            int index = mapIndex(startIndex + i);
            dst[i] = offset + index * scale;
        }
    }

    @Override
    public int size() {
        // Returns the count given at construction, whatever number of values a caller requests.
        return count;
    }

    // Maps a series index to the grid position along this provider's axis
    protected abstract int mapIndex(int index);
}
