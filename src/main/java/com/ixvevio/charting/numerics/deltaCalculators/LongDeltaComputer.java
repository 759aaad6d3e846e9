/*
 * Integer version of the numeric delta computer. The constructor immediately picks a nice major
 * step for max minus min and truncates both ends to that step. getDelta then derives the minor
 * delta by integer division.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.LongRange;

class LongDeltaComputer {
    private final long min;
    private final long max;
    private final int minorsPerMajor;
	private final int maxIntervals;

	private LongRange range;
    private long delta;

    public LongDeltaComputer(long min, long max, int minorsPerMajor, int maxIntervals) {
        Guard.isTrue(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");

        this.min = min;
        this.max = max;
        this.minorsPerMajor = minorsPerMajor;
	    this.maxIntervals = maxIntervals;
        calculate();
    }

    public final AxisDelta<Long> getDelta() {
        // Integer division truncates; a step of 5 with 2 minors gives a minor delta of 2.
        return new AxisDelta<Long>(delta / minorsPerMajor, delta);
    }

    private void calculate() {
    	// maxIntervals ticks leave maxIntervals - 1 gaps, with a minimum of 1.
    	int majorIntervals = Math.max(maxIntervals - 1, 1);
        long unroundedDelta = getNiceStep(max - min, false) / majorIntervals;
        // Example: a span of 100 with 8 intervals gives 100 / 7 = 14, which rounds to 10. A
        // quotient that truncates to 0 uses step 1, so the divisions below never divide by zero.
        long step = unroundedDelta > 0 ? getNiceStep(unroundedDelta, true) : 1;

	    delta = step;
	    // Integer division moves both ends toward zero, to a multiple of the step.
	    long newMin = min / step * step;
	    long newMax = max / step * step;
	    range = new LongRange(newMin, newMax);
    }

    private long getNiceStep(double range, boolean round) {
        double exponent = (range > 0.0) ? Math.floor(Math.log10(range)) : 0.0;
        double pow10 = Math.pow(10, exponent);
        double frac1 = DoubleUtil.roundOff(range / pow10, 1, true);

        long frac2 = 5;

        // Round mode picks the nearest of 1, 2, 5 or 10; the other mode picks the smallest of
        // these that is at least the fraction.
        if (round) {
            if (frac1 < 1.5) frac2 = 1;
            else if (frac1 < 3) frac2 = 2;
            else if (frac1 < 7) frac2 = 5;
            else frac2 = 10;
        }
        else {
            if (frac1 <= 1) frac2 = 1;
            else if (frac1 <= 2) frac2 = 2;
            else if (frac1 <= 5) frac2 = 5;
            else frac2 = 10;
        }

        return (long) (frac2 * Math.pow(10.0, exponent));
    }
}
