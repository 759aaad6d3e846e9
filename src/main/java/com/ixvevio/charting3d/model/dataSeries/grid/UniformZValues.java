package com.ixvevio.charting3d.model.dataSeries.grid;

/**
 * Z values of a uniform grid: built with the row length as count, the index along Z is the flat
 * index divided by it.
 */
class UniformZValues extends UniformValuesProvider {
    UniformZValues(int count, double offset, double scale) {
        super(count, offset, scale);
    }

    @Override
    protected int mapIndex(int index) {
        // Integer division gives the row: with count 4, flat index 9 is row 2.
        return index / count;
    }
}
