/*
 * Callback that receives the axis whose data range changed.
 */
package com.ixvevio.charting.visuals.axes;

public interface DataRangeChangeListener {
	void onDataRangeChanged(IAxisCore axis);
}
