/*
 * Logarithmic version of the numeric delta calculator: each call builds a LogarithmicDeltaComputer
 * with the current base, 10 by default, and returns its delta.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class LogarithmicDeltaCalculator extends NumericDeltaCalculatorBase
{
    private double logarithmicBase = 10;

    public final double getLogarithmicBase()
    {
        return logarithmicBase;
    }

    public final void setLogarithmicBase(double logarithmicBase)
    {
        this.logarithmicBase = logarithmicBase;
    }

    @Override
    protected IAxisDelta<Double> calculateDeltaInternal(double minValue, double maxValue, int minorsPerMajor, int maxIntervals)
    {
        // A new computer is built on every call, so a base set through setLogarithmicBase takes
        // effect on the next calculation.
        LogarithmicDeltaComputer computer = new LogarithmicDeltaComputer(minValue, maxValue, logarithmicBase, minorsPerMajor, maxIntervals);
        computer.calculate();
        return computer.getDelta();
    }
}
