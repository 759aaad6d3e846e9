package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.AxisInfo;

/**
 * Abstracts retrieving formatted coordinate value.
 */
public interface IFormattedValueProvider {
    /**
     * Returns the formatted text of the coordinate held by axisInfo.
     */
    CharSequence formatValue(AxisInfo axisInfo);
}
