package com.ixvevio.core.model;

/**
 * A growable list of primitive values of one type.
 */
public interface IValues<T> {
    /**
     * This is the number of valid values, not the capacity of the backing array.
     */
    int size();

    /**
     * This is the boxed type of the values held, for example Double.class for DoubleValues.
     */
    Class<T> getValuesType();
}
