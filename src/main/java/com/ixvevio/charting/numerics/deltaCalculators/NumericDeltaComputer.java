/*
 * Computes linear axis ticks. The major step comes from the span divided into majorIntervals
 * parts, the range is widened outward to multiples of that step, and the minor step is the major
 * step divided by minorsPerMajor. calculate fills the shared delta and range objects in place, and
 * getDelta returns that same object, so calculate must run first. Subclasses override calculate
 * and reuse getNiceStep.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.DoubleRange;

class NumericDeltaComputer
{
    /**
     * Candidate leading digits in ascending order; the loop takes the first one at least as large
     * as the fraction.
     */
    private final static double[] niceFactors = new double[]{1, 2, 3, 5, 7, 11, 13, 17};

    protected final double min, max;

    protected final DoubleRange range;
    protected final AxisDelta<Double> delta;

    protected final int minorsPerMajor;
    protected final int majorIntervals;

    NumericDeltaComputer(double min, double max, int minorsPerMajor, int maxIntervals)
    {
        Guard.isTrue(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");

        this.min = min;
        this.max = max;

        range = new DoubleRange();
        delta = new AxisDelta<Double>(0d, 0d);

        this.minorsPerMajor = minorsPerMajor;
        // maxIntervals ticks leave maxIntervals - 1 gaps, with a minimum of 1.
        majorIntervals = Math.max(maxIntervals - 1, 1);
    }

    public final AxisDelta<Double> getDelta()
    {
        return delta;
    }

    public void calculate()
    {
        double unroundedDelta = getNiceStep(max - min, false) / majorIntervals;
        double step = getNiceStep(unroundedDelta, true);

        // Widening outward with floor and ceil: with step 10, min 3 and max 97 become 0 and 100.
        double newMin = Math.floor(min / step) * step;
        double newMax = Math.ceil(max / step) * step;

        delta.setMinorMajorDelta(step / minorsPerMajor, step);
        range.setMinMaxDouble(newMin, newMax);
    }

    protected final double getNiceStep(double range, boolean round)
    {
        double exponent = (range > 0.0) ? Math.floor(Math.log10(range)) : 0.0;
        double pow10 = Math.pow(10, exponent);
        double frac1 = DoubleUtil.roundOff(range / pow10, 1, true);

        boolean isFractionResult = false;
        double frac2 = Double.NaN;

        // Round mode snaps the fraction to a whole number before it is matched against the
        // factors.
        frac1 = round ? Math.round(frac1) : frac1;

        // Falls back to the largest factor when none is big enough
        for (double niceFactor : niceFactors)
        {
            frac2 = niceFactor;
            if (frac1 <= niceFactor)
            {
                isFractionResult = true;
                break;
            }
        }

        // A matched factor is trimmed down toward frac1 on a grid set by the exponent; an
        // unmatched one is used as it is.
        frac2 = isFractionResult ? roundToPowerStep(frac2, frac1, exponent) : frac2;

        return frac2 * pow10;
    }

    private double roundToPowerStep(double val, double frac1, double exponent)
    {
        // The grid gets finer as the exponent grows: 1 at exponent 0 and 0.5 at exponent 1. A
        // negative exponent makes it coarser, for example 2 at exponent -1.
        double step = 1 / Math.pow(2.0, exponent);

        // Always runs at least once, since val starts at or above frac1. It returns the lowest
        // grid value still at or above frac1; for example, factor 11, frac1 9.4 and step 0.5 walk
        // down to 9.0, and 9.5 is returned.
        while (frac1 <= val)
        {
            val -= step;
        }

        return val + step;
    }
}
