/*
 * Animates an axis's visible range by interpolating the logarithms of its bounds, in the base the
 * attached logarithmic axis reports, rather than the raw values. animate records the start logs
 * and the log distance to the target. Each frame adds the animated fraction of that distance and
 * raises the base to the result, and the inherited end callback then sets the exact target bounds.
 */
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.IRange;

public class LogarithmicVisibleRangeAnimator extends VisibleRangeAnimator {

    private double startLogMin;
    private double startLogMax;

    private double logMinDelta;
    private double logMaxDelta;

    private ILogarithmicNumericAxis logAxis;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Relies on super.attachTo having set axis first; the Guard check narrows it to the
        // logarithmic axis that supplies the base.
        logAxis = Guard.instanceOfAndNotNull(axis, ILogarithmicNumericAxis.class);
    }

    @Override
    public void detach() {
        super.detach();
        logAxis = null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        float t = valueAnimator.getAnimatedFraction();

        // Example in base 10: animating from 1..100 (logs 0..2) to 10..1000 (logs 1..3), t = 0.5
        // gives logs 0.5..2.5, about 3.16..316.
        double newLogMin = startLogMin + t * logMinDelta;
        double newLogMax = startLogMax + t * logMaxDelta;

        double newMin = fromLog(newLogMin);
        double newMax = fromLog(newLogMax);

        axis.getVisibleRange().setMinMaxDouble(newMin, newMax);
    }

    private double toLog(double d) {
        return DoubleUtil.log(d, logAxis.getLogarithmicBase());
    }

    private double fromLog(double d) {
        return Math.pow(logAxis.getLogarithmicBase(), d);
    }

    @Override
    public void animate(IRange targetRange, long durationMs) {

        IRange currentRange = axis.getVisibleRange();
        double currentMin = currentRange.getMinAsDouble();
        double currentMax = currentRange.getMaxAsDouble();
        startLogMin = toLog(currentMin);
        startLogMax = toLog(currentMax);

        double targetMin = targetRange.getMinAsDouble();
        double targetMax = targetRange.getMaxAsDouble();
        // The end callback sets the range to these exactly.
        endMin = targetMin;
        endMax = targetMax;
        double targetLogMin = toLog(targetMin);
        double targetLogMax = toLog(targetMax);

        // The deltas are in log units, so equal steps of the fraction scale both bounds by equal
        // factors.
        logMinDelta = targetLogMin - startLogMin;
        logMaxDelta = targetLogMax - startLogMax;

        animator.setDuration(durationMs);
        animator.start();
    }
}
