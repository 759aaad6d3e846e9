/*
 * A numeric axis whose logarithm base can be read and set.
 */
package com.ixvevio.charting.visuals.axes;

public interface ILogarithmicNumericAxis extends INumericAxis {
    double getLogarithmicBase();

    void setLogarithmicBase(double logBase);

}
