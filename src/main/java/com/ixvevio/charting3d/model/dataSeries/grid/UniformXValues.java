package com.ixvevio.charting3d.model.dataSeries.grid;

/**
 * X values of a uniform grid: the index along X is the flat index modulo the row length.
 */
class UniformXValues extends UniformValuesProvider {
    UniformXValues(int count, double offset, double scale) {
        super(count, offset, scale);
    }

    @Override
    protected int mapIndex(int index) {
        // With count 4, flat index 9 is column 1, since 9 % 4 = 1.
        return index % count;
    }
}
