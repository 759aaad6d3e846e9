package com.ixvevio.charting.visuals.axes.rangeCalculators;

import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.InvalidParameterException;
import java.util.Collections;

/**
 * Data, maximum and windowed ranges worked out from the series bound to an axis.
 */
@RunWith(RobolectricTestRunner.class)
public class RangeCalculationTest {
    /** A logarithmic axis is both an axis and a logarithmic numeric axis. */
    private interface LogarithmicAxis extends IAxis, ILogarithmicNumericAxis {
    }

    private final RenderableSeriesCollection series = new RenderableSeriesCollection();
    /**
     * One calculator is shared by every series' X axis, and it is keyed "x" for the windowed Y
     * range.
     */
    private final ICoordinateCalculator xCalculator = of(ICoordinateCalculator.class);

    /**
     * Every series sits on axes "x" and "y" with 4 points. The last two arguments are its Y range
     * within the X window.
     */
    private IRenderableSeries series(boolean isVisible, double xMin, double xMax, double yMin, double yMax, double windowMin, double windowMax) {
        return of(IRenderableSeries.class,
                "getXAxisId", "x", "getYAxisId", "y", "getIsVisible", isVisible, "isValidForUpdate", true,
                "getXRange", new DoubleRange(xMin, xMax),
                "getDataSeries", of(IDataSeries.class, "getYRange", new DoubleRange(yMin, yMax), "getCount", 4, "getHasValues", true),
                "getXAxis", of(IAxis.class, "getCurrentCoordinateCalculator", xCalculator),
                "getYRange", new DoubleRange(windowMin, windowMax));
    }

    private <T extends Comparable<T>> RangeCalculationHelper2DBase<T> attach(RangeCalculationHelper2DBase<T> helper, Class<? extends IAxis> axisType, Object... axisAnswers) {
        final ServiceContainer services = new ServiceContainer();
        final IAxis axis = of(axisType, axisAnswers);
        // The helper finds its axis and the series through the container, so both are registered
        // before attaching.
        services.registerService(IAxis.class, axis);
        services.registerService(IIxveVioSurface.class, of(IIxveVioSurface.class, "getRenderableSeries", series));
        helper.attachTo(services);
        return helper;
    }

    private static void assertRange(double min, double max, IRange range) {
        assertEquals(min, range.getMinAsDouble(), 1e-9);
        assertEquals(max, range.getMaxAsDouble(), 1e-9);
    }

    @Test
    public void rangesFromTheAxisSeries() {
        series.add(series(true, 0, 10, -1, 1, -0.5, 0.5));
        series.add(series(true, 5, 20, 2, 3, 2.5, 2.6));
        // The hidden series has wide ranges, so the results below would show if hidden series were
        // counted.
        series.add(series(false, -100, 100, -100, 100, -100, 100));

        // X: the union of the visible series' X ranges; the maximum range grows by GrowBy.
        final RangeCalculationHelper2DBase<Double> x = attach(new NumericRangeCalculationHelper(), IAxis.class,
                "isXAxis", true, "getAxisId", "x", "getGrowBy", new DoubleRange(0.1, 0.2));
        assertRange(0, 20, x.getDataRange(false));
        // The span is 20. GrowBy 0.1 takes 2 off the minimum and 0.2 adds 4 to the maximum, giving
        // -2..24.
        assertRange(-2, 24, x.getMaximumRange(false));

        // Y: the data range spans all Y values, the maximum range only those in the X windows.
        final RangeCalculationHelper2DBase<Double> y = attach(new NumericRangeCalculationHelper(), IAxis.class,
                "isXAxis", false, "getAxisId", "y");
        assertRange(-1, 3, y.getDataRange(false));
        // The window ranges -0.5..0.5 and 2.5..2.6 join to -0.5..2.6.
        assertRange(-0.5, 2.6, y.getMaximumRange(false));
        assertRange(-0.5, 2.6, y.getWindowedYRange(Collections.singletonMap("x", xCalculator)));

        // Cached until the data changes.
        series.clear();
        // The data range is still 0..20 after clear, because it is served from the cache.
        assertRange(0, 20, x.getDataRange(false));
        x.onDataRangeChanged();
        // Recalculated with no series, the range is undefined and its minimum is NaN.
        assertEquals(Double.NaN, x.getDataRange(false).getMinAsDouble(), 0);
    }

    @Test
    public void undefinedAndZeroRanges() {
        // With no series the maximum range falls back to the visible range.
        final RangeCalculationHelper2DBase<Double> empty = attach(new NumericRangeCalculationHelper(), IAxis.class,
                "isXAxis", true, "getAxisId", "x", "getVisibleRange", new DoubleRange(3d, 7d));
        // No GrowBy is given, so the visible range 3..7 comes back unchanged.
        assertRange(3, 7, empty.getMaximumRange(true));

        // A single value is widened before it could be grown.
        series.add(series(true, 5, 5, 0, 0, 0, 0));
        // Here the zero-width X range at 5 is widened by 0.05 on each side.
        assertRange(4.95, 5.05, empty.getMaximumRange(true));
    }

    @Test
    public void logarithmicGrowthAndCategoryRange() {
        series.add(series(true, 10, 1000, 1, 1, 1, 1));
        final RangeCalculationHelper2DBase<Double> log = attach(new LogarithmicRangeCalculationHelper(), LogarithmicAxis.class,
                "isXAxis", true, "getAxisId", "x", "getGrowBy", new DoubleRange(0.5, 0.5), "getLogarithmicBase", 10d);
        // Half of the two decades on each side.
        assertRange(1, 10000, log.getMaximumRange(true));

        // Category positions: half a slot around each of the first matching series' points.
        final RangeCalculationHelper2DBase<Double> category = attach(new CategoryRangeCalculationHelper(), IAxis.class,
                "isXAxis", true, "getAxisId", "x");
        // 4 points sit at indices 0..3; half a slot on each side gives -0.5..3.5.
        assertRange(-0.5, 3.5, category.getDataRange(true));
        final RangeCalculationHelper2DBase<Double> categoryY = attach(new CategoryRangeCalculationHelper(), IAxis.class,
                "isXAxis", false, "getAxisId", "y");
        // The category helper serves only an X axis; on a Y axis it throws.
        assertThrows(InvalidParameterException.class, () -> categoryY.getDataRange(true));
    }
}
