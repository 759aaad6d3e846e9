/*
 * Base for providers that place ticks at fixed steps. updateInternal takes the major and minor
 * deltas either from the delta calculator, when the axis has auto ticks, or from the axis itself.
 * It then calls isParamsValid, which checks the deltas and copies the range and deltas into the
 * current* fields that subclasses read in updateTicks; only after that does the TickProvider
 * pipeline run. Major ticks also get culling priorities from how many powers of two divide their
 * index.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.deltaCalculators.IAxisDelta;
import com.ixvevio.charting.numerics.deltaCalculators.IDeltaCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.IRange;

public abstract class DeltaTickProvider<TDeltaCalculator extends IDeltaCalculator> extends TickProvider {

    /**
     * Smallest delta accepted by the validity checks; a smaller delta makes the check fail, and
     * the ticks are then cleared.
     */
    protected static final double MIN_MINOR_DELTA_VALUE = 1e-13;
    private static final int[] CULLING_DIVISORS = new int[]{2, 4, 8, 16, 32};

    private final TDeltaCalculator deltaCalculator;

    protected double currentVisibleRangeMin;
    protected double currentVisibleRangeMax;
    protected double currentMinorDelta;
    protected double currentMajorDelta;

    protected DeltaTickProvider(TDeltaCalculator deltaCalculator) {
        this.deltaCalculator = deltaCalculator;
    }

    @Override
    public final void updateInternal() {
        Guard.notNull(axis, "axis");

        final IRange visibleRange = axis.getVisibleRange();
        Comparable majorDelta, minorDelta;
        if (axis.getAutoTicks()) {
            final int minorsPerMajor = axis.getMinorsPerMajor();
            final int maxAutoTicks = axis.getMaxAutoTicks();
            final IAxisDelta dr = deltaCalculator.getDeltaFromRange(visibleRange.getMin(), visibleRange.getMax(), minorsPerMajor, maxAutoTicks);
            majorDelta = dr.getMajorDelta();
            minorDelta = dr.getMinorDelta();
        } else {
            majorDelta = axis.getMajorDelta();
            minorDelta = axis.getMinorDelta();
        }

        // isParamsValid must run first because it sets the current* fields. On failure the
        // previous ticks are cleared rather than left in place.
        if (isParamsValid(visibleRange, minorDelta, majorDelta)) {
            super.updateInternal();
        } else {
            getTicks().clear();
        }
    }

    @SuppressWarnings("unchecked")
    protected boolean isParamsValid(IRange tickRange, Comparable minorDelta, Comparable majorDelta) {
        guardDeltaValues(tickRange, minorDelta, majorDelta);
        currentMinorDelta = ComparableUtil.toDouble(minorDelta);
        currentMajorDelta = ComparableUtil.toDouble(majorDelta);
        currentVisibleRangeMin = tickRange.getMinAsDouble();
        currentVisibleRangeMax = tickRange.getMaxAsDouble();
        return DoubleUtil.isRealNumber(currentMinorDelta) && DoubleUtil.isRealNumber(currentVisibleRangeMax) && DoubleUtil.isRealNumber(currentVisibleRangeMin)
                && Double.compare(currentMinorDelta, MIN_MINOR_DELTA_VALUE) >= 0;
    }

    @SuppressWarnings("unchecked")
    protected final void guardDeltaValues(IRange tickRange, Comparable minorDelta, Comparable majorDelta){
        Guard.notNull(tickRange, "tickRange");
        Guard.isTrue(tickRange.getIsMinMaxValid(), "tickRange has invalid min and max values");
        //actual delta check is performed in each tick provider
        Guard.notNull(minorDelta, "minorDelta");
        Guard.notNull(majorDelta,"majorDelta");
    }

    @Override
    protected boolean isFirstMajorTickEven(DoubleValues majorTicks) {
        // With no major ticks the answer is true. Otherwise it is whether the first tick's index
        // is even: a first tick of 7.5 with delta 2.5 has index 3, so the answer is false.
        return majorTicks.size() <= 0 || getMajorTickIndex(majorTicks.get(0)) % 2 == 0;
    }

    protected int getMajorTickIndex(double tick) {
        // The index is the tick counted in major deltas, passed through DoubleUtil.roundOff and
        // cast to int: tick 10 with delta 2.5 gives 4.
        double scaledValue = tick / currentMajorDelta;
        if (scaledValue >= Integer.MAX_VALUE) {
            // keep only the fractional part of the quotient so the index fits into an int
            final double quotient = scaledValue / Integer.MAX_VALUE;
            scaledValue = (quotient - (int) quotient) * Integer.MAX_VALUE;
        }

        return (int) DoubleUtil.roundOff(scaledValue);
    }

    @Override
    protected void updateCullingPriorities(IntegerValues cullingPriorities, DoubleValues majorTicks) {
        // One priority is appended per major tick, in the same order, to the list the caller has
        // just cleared.
        final int count = majorTicks.size();
        for (int i = 0; i < count; i++) {
            final double tickValue = majorTicks.get(i);
            final int priority = getCullingPriority(tickValue);
            cullingPriorities.add(priority);
        }
    }

    private int getCullingPriority(double value) {
        int divisibleCount = 0;

        final int valueIndex = getMajorTickIndex(value);

        // The priority counts how many of 2, 4, 8, 16 and 32 divide the index: 8 scores 3, 12
        // scores 2, 0 scores 5 and any odd index scores 0.
        for (int divisor : CULLING_DIVISORS) {
            if (valueIndex % divisor == 0) {
                divisibleCount++;
            }
        }

        return divisibleCount;
    }
}
