/*
 * Gets and sets a date axis's sub-day text formatting string.
 */
package com.ixvevio.charting.visuals.axes;

public interface IDateAxis extends IAxisCore {
    String getSubDayTextFormatting();

    void setSubDayTextFormatting(String subDayTextFormatting);
}
