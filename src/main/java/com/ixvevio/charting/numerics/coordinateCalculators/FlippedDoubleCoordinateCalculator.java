package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Linear calculator with the minimum at the first pixel: the left of an X axis.
 */
public class FlippedDoubleCoordinateCalculator extends CoordinateCalculatorBase {
    /**
     * A range of 0 to 10 over 100 px puts 0 at pixel 0 and 10 at pixel 100, plus the offset.
     */
    public FlippedDoubleCoordinateCalculator(int viewportDimension, double min, double max, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, int offset) {
        super(viewportDimension, min, max, isHorizontalAxis, offset, true);
    }
}
