/*
 * Gives the logarithmic mapping with the minimum at the first pixel by calling the base class's
 * package-private constructor with isMinAtStart true; nothing else differs.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Logarithmic calculator with the minimum at the first pixel.
 */
public class FlippedLogarithmicCoordinateCalculator extends LogarithmicCoordinateCalculator {
    public FlippedLogarithmicCoordinateCalculator(int viewportDimension, double min, double max, double logarithmicBase, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, int offset) {
        super(viewportDimension, min, max, logarithmicBase, isHorizontalAxis, offset, true);
    }
}
