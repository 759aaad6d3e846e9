/*
 * Adds exponent conversions and a getter for the logarithmic base to the coordinate calculator
 * contract.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

public interface ILogarithmicCoordinateCalculator extends ICoordinateCalculator
{
    double toExponent(final double y);

    double fromExponent(final double expA);

    double getLogarithmicBase();
}
