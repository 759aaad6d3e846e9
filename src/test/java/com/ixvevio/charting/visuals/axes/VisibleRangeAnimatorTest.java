/*
 * Checks that an axis animating its visible range to a target takes the interpolated range at a
 * hand-made halfway frame and the exact target once the animation ends. The linear case feeds that
 * frame straight to the animator's update listener, then idles the main looper so the started
 * animation runs out. The logarithmic case installs a different animator on a second axis, checks
 * the midpoint in exponents, then cancels and expects the target.
 */
package com.ixvevio.charting.visuals.axes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;

import com.ixvevio.charting.visuals.axes.rangeAnimators.LogarithmicVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeAnimators.VisibleRangeAnimator;
import com.ixvevio.data.model.DoubleRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A visible range animated to a target: halfway through, and exactly at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class VisibleRangeAnimatorTest {
    /** A frame halfway through an animation. */
    private static ValueAnimator halfway() {
        // The animator is never started; it is only set to fraction 0.5 and then passed to
        // onAnimationUpdate as the current frame.
        final ValueAnimator frame = ValueAnimator.ofFloat(0, 1);
        frame.setCurrentFraction(0.5f);
        return frame;
    }

    @Test
    public void linearAndLogarithmicAnimation() {
        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Linear, 0, 10);
        axis.animateVisibleRangeTo(new DoubleRange(20d, 40d), 1000);
        ((VisibleRangeAnimator) axis.getVisibleRangeAnimator()).onAnimationUpdate(halfway());
        // Each end moves linearly: min 0 + 0.5 × (20 − 0) = 10, max 10 + 0.5 × (40 − 10) = 25.
        assertEquals(10, axis.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(25, axis.getVisibleRange().getMaxAsDouble(), 1e-9);
        // Idling the main looper runs the pending animation work; afterwards the range must equal
        // the target and the animator must report that it is not animating.
        shadowOf(Looper.getMainLooper()).idle();
        // The delta is 0, so the end value must be the target itself, not an approximation.
        assertEquals(20, axis.getVisibleRange().getMinAsDouble(), 0);
        assertEquals(40, axis.getVisibleRange().getMaxAsDouble(), 0);
        assertFalse(axis.getVisibleRangeAnimator().isAnimating());

        // A logarithmic range moves evenly in exponents: 1..10 to 100..1000 passes 10..100.
        final TestAxis<Double> log = TestAxis.numeric(TestAxis.Kind.Logarithmic, 1, 10);
        final LogarithmicVisibleRangeAnimator logAnimator = new LogarithmicVisibleRangeAnimator();
        // The animator is installed before animateVisibleRangeTo so that this call uses it and not
        // the axis's default one.
        log.setVisibleRangeAnimator(logAnimator);
        log.animateVisibleRangeTo(new DoubleRange(100d, 1000d), 1000);
        logAnimator.onAnimationUpdate(halfway());
        // In exponents 0→2 and 1→3, the halfway values 1 and 2 give 10 and 100.
        assertEquals(10, log.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(100, log.getVisibleRange().getMaxAsDouble(), 1e-9);
        // Cancelled there, it ends on the target all the same.
        logAnimator.cancelAnimation();
        // The target is checked right after cancelAnimation, with no looper idle in between.
        assertEquals(100, log.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(1000, log.getVisibleRange().getMaxAsDouble(), 1e-9);
    }
}
