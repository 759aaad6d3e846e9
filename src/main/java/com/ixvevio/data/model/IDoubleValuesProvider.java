package com.ixvevio.data.model;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Values that can be read out as doubles. The output is resized to the number of values read.
 */
public interface IDoubleValuesProvider {
    /**
     * Reads the values at the given indices, in that order. The output takes the size of indices.
     */
    void getDoubleValues(DoubleValues output, IntegerValues indices);

    void getDoubleValues(DoubleValues output, int startIndex, int count);

    int size();
}
