/*
 * Linear numeric delta calculator: each call runs a new NumericDeltaComputer over the range and
 * returns its minor and major deltas.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class NumericDeltaCalculator extends NumericDeltaCalculatorBase
{
	@Override
    protected IAxisDelta<Double> calculateDeltaInternal(double min, double max, int minorsPerMajor, int maxIntervals)
	{
		NumericDeltaComputer computer = new NumericDeltaComputer(min, max, minorsPerMajor, maxIntervals);
        computer.calculate();
		
        return computer.getDelta();
	}
}
