/*
 * Maps data values to pixels on a log scale. toLinear turns a value into its exponent in
 * logarithmicBase, and the base class places those exponents linearly across the viewport.
 * fromLinear raises the base to turn an exponent back into a value. The public constructor keeps
 * the minimum at the last pixel, and the subclass uses the package-private one to flip it.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.core.utility.DoubleUtil;

/**
 * Maps the exponents of the values linearly, the minimum at the last pixel. A range of negative
 * values works on their magnitudes and keeps the sign.
 */
public class LogarithmicCoordinateCalculator extends CoordinateCalculatorBase implements ILogarithmicCoordinateCalculator {
    private final double logarithmicBase;
    private final double sign;

    public LogarithmicCoordinateCalculator(int viewportDimension, double min, double max, double logarithmicBase, boolean isXAxis, boolean isHorizontalAxis, boolean flipCoordinates, int offset) {
        this(viewportDimension, min, max, logarithmicBase, isHorizontalAxis, offset, false);
    }

    LogarithmicCoordinateCalculator(int viewportDimension, double min, double max, double logarithmicBase, boolean isHorizontalAxis, int offset, boolean isMinAtStart) {
        super(viewportDimension, min, max, isHorizontalAxis, offset, isMinAtStart);
        this.logarithmicBase = logarithmicBase;
        // Decided from min alone: for the range -1000 to -1 in base 10, sign is -1, so
        // toExponent(-100) takes the log of 100, giving 2, and fromExponent(2) gives -100.
        this.sign = min < 0 ? -1 : 1;
    }

    @Override
    protected final double toLinear(double value) {
        return toExponent(value);
    }

    @Override
    protected final double fromLinear(double value) {
        return fromExponent(value);
    }

    @Override
    public final double toExponent(double y) {
        return DoubleUtil.log(y * sign, logarithmicBase);
    }

    @Override
    public final double fromExponent(double expA) {
        return sign * Math.pow(logarithmicBase, expA);
    }

    @Override
    public final double getLogarithmicBase() {
        return logarithmicBase;
    }
}
