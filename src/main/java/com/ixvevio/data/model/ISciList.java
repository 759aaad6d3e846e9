package com.ixvevio.data.model;

import com.ixvevio.core.model.IValues;

import java.util.List;

/**
 * A list of chart values with range operations. removeRange takes an index and a count.
 */
public interface ISciList<T extends Comparable<T>> extends List<T>, IDoubleValuesProvider {
    /**
     * Grows with zero values or shrinks from the end.
     */
    void setSize(int size);

    /**
     * Sets range to the smallest and largest item; an empty list leaves it unchanged.
     */
    void getMinMax(IRange<T> range);

    /**
     * Appends at the end. In a FIFO list the oldest items may then drop out of the front.
     */
    void addRange(T[] values);

    void addRange(IValues<T> values);

    void addRange(Iterable<T> values);

    void addRange(int index, T[] values);

    void addRange(int index, IValues<T> values);

    void addRange(int index, Iterable<T> values);

    /**
     * Overwrites items from index on, growing the list where the values run past its end.
     */
    void setRange(int index, T[] values);

    void setRange(int index, IValues<T> values);

    void setRange(int index, Iterable<T> values);

    /**
     * index plus count must stay within size. Unlike AbstractList.removeRange, the second argument
     * is a count.
     */
    void removeRange(int index, int count);
}
