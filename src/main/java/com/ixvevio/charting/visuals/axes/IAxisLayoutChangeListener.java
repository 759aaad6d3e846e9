/*
 * Callback, with no arguments, for an axis whose layout has changed.
 */
package com.ixvevio.charting.visuals.axes;

public interface IAxisLayoutChangeListener {
    void onAxisLayoutChanged();
}
