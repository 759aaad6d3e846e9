package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Linear calculator with the minimum at the last pixel: the bottom of a Y axis.
 */
public class DoubleCoordinateCalculator extends CoordinateCalculatorBase {
    /**
     * A range of 0 to 10 over 100 px puts 0 at pixel 100 and 10 at pixel 0, plus the offset.
     */
    public DoubleCoordinateCalculator(int viewportDimension, double min, double max, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, int offset) {
        super(viewportDimension, min, max, isHorizontalAxis, offset, false);
    }
}
