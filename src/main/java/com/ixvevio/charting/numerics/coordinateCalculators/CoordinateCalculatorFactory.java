/*
 * Builds the coordinate calculator for an axis from its AxisParams and visible range. Linear and
 * logarithmic axes each choose between a flipped and an unflipped class using the same flag test,
 * and both flags are still passed on to the chosen class. Category axes always get one class, and
 * it receives fewer parameters.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.charting.visuals.axes.AxisParams;

public final class CoordinateCalculatorFactory
{
    public static ICoordinateCalculator create(AxisParams axisParams, double visibleRangeMin, double visibleRangeMax)
    {
        // XOR: an X axis that is not flipped, or a non-X axis that is flipped, gets the flipped
        // class; for example, isXAxis true and flipCoordinates false gives true.
        if(axisParams.isXAxis ^ axisParams.flipCoordinates)
            return new FlippedDoubleCoordinateCalculator(axisParams.viewportDimension, visibleRangeMin, visibleRangeMax, axisParams.isXAxis, axisParams.isHorizontalAxis, axisParams.flipCoordinates, axisParams.offset);
        else
            return new DoubleCoordinateCalculator(axisParams.viewportDimension, visibleRangeMin, visibleRangeMax, axisParams.isXAxis, axisParams.isHorizontalAxis, axisParams.flipCoordinates, axisParams.offset);
    }

    public static ICoordinateCalculator createLogarithmicCalculator(AxisParams axisParams, double visibleRangeMin, double visibleRangeMax, double logarithmicBase)
    {
        // Same selection rule as the linear case, so a logarithmic axis flips in the same cases as
        // a linear one.
        if(axisParams.isXAxis ^ axisParams.flipCoordinates)
            return new FlippedLogarithmicCoordinateCalculator(axisParams.viewportDimension, visibleRangeMin, visibleRangeMax, logarithmicBase, axisParams.isXAxis, axisParams.isHorizontalAxis, axisParams.flipCoordinates, axisParams.offset);
        else
            return new LogarithmicCoordinateCalculator(axisParams.viewportDimension, visibleRangeMin, visibleRangeMax, logarithmicBase, axisParams.isXAxis, axisParams.isHorizontalAxis, axisParams.flipCoordinates, axisParams.offset);
    }

    public static ICoordinateCalculator createCategoryCalculator(AxisParams axisParams, double visibleRangeMin, double visibleRangeMax)
    {
        // isXAxis and flipCoordinates are not used here; only viewport size, range, orientation
        // and offset are passed.
        return new CategoryCoordinateCalculator(axisParams.viewportDimension, visibleRangeMin, visibleRangeMax, axisParams.isHorizontalAxis, axisParams.offset);
    }
}
