/*
 * Computes deltas for a logarithmic axis, where the major delta is a step in exponents and the
 * minor delta is a linear fraction of one major step. It also rounds the range outward to whole
 * powers of the base.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;

class LogarithmicDeltaComputer extends NumericDeltaComputer
{
    private final double logBase;

    LogarithmicDeltaComputer(double min, double max, double logBase, int minorsPerMajor, int maxIntervals)
    {
        super(min, max, minorsPerMajor, maxIntervals);
        this.logBase = logBase;
    }

    @Override
    public void calculate()
    {
        // Find the log of the maximum
        double upperCeil, lowerFloor;

        double logMax = DoubleUtil.log(max, logBase);

        // Rounds the exponent of max away from zero; for base 10, a max of 500 gives log 2.7,
        // which rounds to 3.
        upperCeil = logMax > 0 ? Math.ceil(logMax) : Math.floor(logMax);
        lowerFloor = Math.floor(DoubleUtil.log(Math.abs(min), logBase));

        // Exponent span, at least 1. For min 2 and max 500, floor(0.3) is 0, so the span is 3. A
        // negative min adds the two exponents instead of subtracting them.
        double exponentValueRange = Math.max(Math.abs(Math.signum(min) == -1 ? upperCeil + lowerFloor : upperCeil - lowerFloor), 1.0);

        double unroundedDelta = getNiceStep(exponentValueRange, false) / this.majorIntervals;

        double exponentDelta = getNiceStep(unroundedDelta, true);

        // The minor delta is linear; with base 10, an exponent step of 1 and 5 minors, it is (10 -
        // 1) / 5 = 1.8.
        double minorDelta = (Math.pow(logBase, exponentDelta) - 1) / minorsPerMajor;

        delta.setMinorMajorDelta(minorDelta, exponentDelta);

        // Round the range to powers of the base
        double max = Math.pow(logBase, upperCeil);

        // In the example, the range becomes 1000 / 1000 = 1 up to 1000.
        range.setMinMaxDouble(max / Math.pow(logBase, exponentValueRange), Math.pow(logBase, upperCeil));
    }
}
