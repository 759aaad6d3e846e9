/*
 * An axis core whose ScientificNotation setting can be read and set.
 */
package com.ixvevio.charting.visuals.axes;

public interface INumericAxis extends IAxisCore {
    ScientificNotation getScientificNotation();

    void setScientificNotation(ScientificNotation notation);
}
