/*
 * Places ticks on a logarithmic axis by working in exponent space, with the axis's coordinate
 * calculator converting values to exponents and back. Major ticks sit at exponents that are
 * multiples of the major delta, and minor ticks are spaced linearly between neighbouring major
 * ticks. attachTo requires the axis to be an ILogarithmicNumericAxis, and shouldUpdateTicks hands
 * the calculator the axis base before each update.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.coordinateCalculators.ILogarithmicCoordinateCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.LogarithmicDeltaCalculator;
import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;

public class LogarithmicNumericTickProvider extends DeltaTickProvider<LogarithmicDeltaCalculator> {

    /**
     * Kept as a typed reference because the base class field is private and the base must be set
     * on this calculator.
     */
    private final LogarithmicDeltaCalculator deltaCalculator;
    private ILogarithmicNumericAxis logarithmicAxis;

    public LogarithmicNumericTickProvider() {
        this(new LogarithmicDeltaCalculator());
    }

    public LogarithmicNumericTickProvider(LogarithmicDeltaCalculator deltaCalculator) {
        super(deltaCalculator);
        this.deltaCalculator = deltaCalculator;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        logarithmicAxis = Guard.instanceOfAndNotNull(axis, ILogarithmicNumericAxis.class);
    }

    /**
     * Deltas are steps of exponents, so the calculator takes the axis's base before each update.
     */
    @Override
    protected boolean shouldUpdateTicks() {
        deltaCalculator.setLogarithmicBase(logarithmicAxis.getLogarithmicBase());
        return super.shouldUpdateTicks();
    }

    @Override
    protected void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        final ILogarithmicCoordinateCalculator coordinateCalculator = (ILogarithmicCoordinateCalculator) logarithmicAxis.getCurrentCoordinateCalculator();
        final double base = logarithmicAxis.getLogarithmicBase();

        final double visibleRangeMin = currentVisibleRangeMin;
        final double visibleRangeMax = currentVisibleRangeMax;
        final double majorDelta = currentMajorDelta;
        final double minorDelta = currentMinorDelta;

        // The start is the range minimum if it is already a power of the base, and otherwise the
        // next power above it, taken as an exponent. Rounding to ten decimals removes floating
        // error before the divisibility test.
        double rangeStart = coordinateCalculator.toExponent(DoubleUtil.isPowerOf(visibleRangeMin, base, base) ? visibleRangeMin : DoubleUtil.roundUpPower(visibleRangeMin, base, base));
        rangeStart = DoubleUtil.round(rangeStart, 10);

        // The start exponent is raised to a multiple of majorDelta, so exponent 2 with majorDelta
        // 3 becomes 3.
        if (!DoubleUtil.isDivisibleBy(rangeStart, majorDelta)) {
            rangeStart = DoubleUtil.roundUp(rangeStart, majorDelta);
        }

        double currentMajorTickValue = coordinateCalculator.fromExponent(rangeStart);
        int majorDeltaIndexer = 0;
        double orderStartValue = rangeStart; //linear aka order start value

        while (currentMajorTickValue <= visibleRangeMax) {
            if (DoubleUtil.isDivisibleBy(orderStartValue, majorDelta)) {
                majorTicks.add(currentMajorTickValue);
            }

            majorDeltaIndexer += 1;
            // Each exponent is computed from the start plus a whole multiple of the delta, rather
            // than by repeated addition, so rounding errors do not build up over many steps.
            orderStartValue = majorDeltaIndexer * majorDelta + rangeStart;
            currentMajorTickValue = coordinateCalculator.fromExponent(orderStartValue);
        }

        // The loop below uses this value as the factor between neighbouring major ticks:
        // multiplying a major tick by it gives the next one, and dividing gives the previous one.
        final double majorTickStepLog = coordinateCalculator.fromExponent(majorDelta);
        int minorDeltaCount = majorTicks.size();

        // Passes run downward, so minor ticks are appended from the highest span to the lowest.
        // Each pass fills the span below its tick with steps of minorDelta times the span's lower
        // end. With majors 100 and 1000, a factor of 10 and minorDelta 1, the passes give 2000 to
        // 9000, then 200 to 900, then 20 to 90, keeping only values inside the visible range.
        if (minorDeltaCount > 0) {
            // the first pass extrapolates one major step past the last major tick
            while (minorDeltaCount >= 0) {
                double currentMajorTick;

                if (minorDeltaCount < majorTicks.size()) {
                    currentMajorTick = majorTicks.get(minorDeltaCount);
                } else {
                    currentMajorTick = majorTicks.get(minorDeltaCount - 1) * majorTickStepLog;
                }

                double rangeMinor = currentMajorTick / majorTickStepLog;
                double stepMinor = rangeMinor * minorDelta;
                rangeMinor += stepMinor;

                while (rangeMinor < currentMajorTick) {
                    if (rangeMinor >= visibleRangeMin && rangeMinor <= visibleRangeMax) {
                        minorTicks.add(rangeMinor);
                    }

                    rangeMinor += stepMinor;
                }

                minorDeltaCount--;
            }
        }
    }

    @Override
    protected int getMajorTickIndex(double tick) {
        ILogarithmicCoordinateCalculator coordinateCalculator = (ILogarithmicCoordinateCalculator) logarithmicAxis.getCurrentCoordinateCalculator();
        return super.getMajorTickIndex(coordinateCalculator.toExponent(tick));
    }
}
