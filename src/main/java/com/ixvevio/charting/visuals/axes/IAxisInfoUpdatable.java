package com.ixvevio.charting.visuals.axes;

/**
 * Something that shows information about a value on an axis.
 */
public interface IAxisInfoUpdatable {
    IAxis getAxis();

    /**
     * Takes a data value on getAxis's axis, not a screen coordinate.
     */
    void update(Comparable dataValue);
}
