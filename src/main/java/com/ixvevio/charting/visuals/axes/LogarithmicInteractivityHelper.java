/*
 * Overrides only zoomBy, which grows or shrinks the range by fractions of the span between the
 * exponents of its ends, so a logarithmic axis zooms evenly; all other behaviour comes from
 * DefaultAxisInteractivityHelper.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ILogarithmicCoordinateCalculator;
import com.ixvevio.data.model.IRange;

/**
 * Zooms by fractions of the span of exponents, so both ends grow evenly on a logarithmic axis.
 */
public class LogarithmicInteractivityHelper extends DefaultAxisInteractivityHelper<Double> {
    private final ILogarithmicCoordinateCalculator logCalculator;

    public LogarithmicInteractivityHelper(ILogarithmicCoordinateCalculator coordinateCalculator) {
        super(coordinateCalculator);
        this.logCalculator = coordinateCalculator;
    }

    @Override
    public void zoomBy(IRange range, double minFraction, double maxFraction) {
        final double logMin = logCalculator.toExponent(range.getMinAsDouble());
        final double logMax = logCalculator.toExponent(range.getMaxAsDouble());
        final double logDiff = logMax - logMin;
        // For a base-10 calculator and a range of 10..1000, the exponents are 1 and 3 and the diff
        // is 2; fractions of 0.5 and 0.5 give exponents 0 and 4, so the range becomes 1..10000.
        range.setMinMaxDouble(logCalculator.fromExponent(logMin - logDiff * minFraction), logCalculator.fromExponent(logMax + logDiff * maxFraction));
    }
}
