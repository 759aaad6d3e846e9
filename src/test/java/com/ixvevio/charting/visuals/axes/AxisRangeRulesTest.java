package com.ixvevio.charting.visuals.axes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ILogarithmicCoordinateCalculator;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeClipMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Flipped axes, visible range checks and limits, and moving a range by pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisRangeRulesTest {

    private static ICoordinateCalculator calculator(boolean isXAxis, boolean flip, int offset) {
        final AxisParams params = new AxisParams();
        params.isXAxis = isXAxis;
        params.isHorizontalAxis = isXAxis;
        params.flipCoordinates = flip;
        params.viewportDimension = 100;
        params.offset = offset;
        return CoordinateCalculatorFactory.create(params, 0, 10);
    }

    private static void assertRange(double min, double max, IRange range) {
        assertEquals(min, range.getMinAsDouble(), 1e-4);
        assertEquals(max, range.getMaxAsDouble(), 1e-4);
    }

    @Test
    public void flippedAxes() {
        // X runs from the left and Y from the bottom; flipping turns each round.
        assertEquals(0f, calculator(true, false, 0).getCoordinate(0), 0);
        assertEquals(100f, calculator(true, true, 0).getCoordinate(0), 0);
        assertEquals(100f, calculator(false, false, 0).getCoordinate(0), 0);
        assertEquals(0f, calculator(false, true, 0).getCoordinate(0), 0);
        // Coordinates are in the series area, past the axis offset.
        assertEquals(45f, calculator(true, false, 20).getCoordinate(2.5), 1e-4f);
        assertEquals(2.5, calculator(true, false, 20).getDataValue(45f), 1e-6);

        // The data follows the finger: dragging 10 pixels right shows smaller values, or larger
        // ones on a flipped axis.
        final DoubleRange range = new DoubleRange(0d, 10d);
        new DefaultAxisInteractivityHelper<Double>(calculator(true, false, 0)).scroll(range, 10);
        assertRange(-1, 9, range);
        range.setMinMax(0d, 10d);
        new DefaultAxisInteractivityHelper<Double>(calculator(true, true, 0)).scroll(range, 10);
        assertRange(1, 11, range);

        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Logarithmic, 1, 100);
        axis.setFlipCoordinates(true);
        axis.axisParams.viewportDimension = 100;
        axis.axisParams.isXAxis = true;
        axis.recreateCalculator();
        assertEquals(0f, axis.getCoordinate(100d), 1e-4f);
    }

    @Test
    public void zoomAndClip() {
        final DefaultAxisInteractivityHelper<Double> helper = new DefaultAxisInteractivityHelper<>(calculator(true, false, 0));
        final DoubleRange range = new DoubleRange(0d, 10d);
        helper.zoom(range, 80, 20);
        assertRange(2, 8, range);
        helper.zoomBy(range, 0.5, 0);
        assertRange(-1, 8, range);

        final DoubleRange limit = new DoubleRange(0d, 10d);
        helper.clipRange(range, limit, ClipMode.ClipAtExtents);
        assertRange(0, 9, range);
        range.setMinMax(5d, 12d);
        helper.clipRange(range, limit, ClipMode.StretchAtExtents);
        assertRange(5, 10, range);
        range.setMinMax(-5d, 20d);
        helper.clipRange(range, limit, ClipMode.ClipAtMin);
        assertRange(0, 25, range);

        // On a logarithmic axis zooming by fractions works on exponents.
        final AxisParams params = new AxisParams();
        params.viewportDimension = 100;
        final LogarithmicInteractivityHelper log = new LogarithmicInteractivityHelper(
                (ILogarithmicCoordinateCalculator) CoordinateCalculatorFactory.createLogarithmicCalculator(params, 1, 100, 10));
        range.setMinMax(10d, 100d);
        log.zoomBy(range, 1, 1);
        assertRange(1, 1000, range);
    }

    @Test
    public void visibleRangeChecksAndLimit() {
        final TestAxis<Double> axis = TestAxis.numeric(TestAxis.Kind.Linear, 0, 10);
        assertTrue(axis.hasDefaultVisibleRange());

        // An inverted or empty range is refused and the last valid one restored.
        axis.getVisibleRange().setMinMax(8d, 2d);
        assertRange(0, 10, axis.getVisibleRange());
        axis.getVisibleRange().setMinMax(4d, 4d);
        assertRange(0, 10, axis.getVisibleRange());

        // So is a range narrower than the minimal zoom.
        axis.setMinimalZoomConstrain(1d);
        axis.getVisibleRange().setMinMax(4d, 4.5);
        assertRange(0, 10, axis.getVisibleRange());
        axis.getVisibleRange().setMinMax(4d, 6d);
        assertRange(4, 6, axis.getVisibleRange());
        assertFalse(axis.hasDefaultVisibleRange());

        // A limit clips the visible range now and whenever the limit changes.
        final DoubleRange limit = new DoubleRange(5d, 20d);
        axis.setVisibleRangeLimit(limit);
        assertRange(5, 6, axis.getVisibleRange());
        axis.setVisibleRange(new DoubleRange(0d, 30d));
        axis.setVisibleRangeLimitMode(RangeClipMode.Max);
        assertRange(0, 20, axis.getVisibleRange());
        limit.setMinMax(5d, 15d);
        assertRange(0, 15, axis.getVisibleRange());

        // A null limit turns clipping off.
        axis.setVisibleRangeLimit(null);
        limit.setMinMax(5d, 10d);
        assertRange(0, 15, axis.getVisibleRange());
    }
}
