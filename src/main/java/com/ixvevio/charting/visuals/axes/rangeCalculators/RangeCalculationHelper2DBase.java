/*
 * Works out the data range and maximum range for an axis on a 2D surface from the surface's
 * renderable series that share the axis id, are visible and are valid for update. For an X axis,
 * the data range merges the series' X ranges; for a Y axis, it merges the whole-data Y ranges of
 * their data series. For a Y axis, the maximum range comes instead from getWindowedYRange, which
 * asks each series for its Y range under an X coordinate calculator. That result then has a
 * zero-width span widened, gets the axis grow-by, and falls back to the visible or default range
 * if still undefined.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;

import java.util.Map;
import java.util.Objects;

public abstract class RangeCalculationHelper2DBase<T extends Comparable<T>>
        extends RangeCalculatorHelperBase<T, IAxis>
        implements IRangeCalculationHelper<T> {

    /**
     * Surface whose renderable series and X axes are read; null while detached.
     */
    protected IIxveVioSurface parentSurface;

    protected RangeCalculationHelper2DBase(IRange<T> maximumRange, IRange<T> dataRange, IMath<T> math) {
        super(IAxis.class, maximumRange, dataRange, math);
    }

    /**
     * Attaches the range calculator helper instance to the common service container
     *
     * @param services the container containing required services
     */
    @Override
    public void attachTo(IServiceContainer services) {
        // The base attachTo already fetches the axis and marks both caches dirty; here the axis is
        // fetched again as an IAxis, together with the surface.
        super.attachTo(services);
        axis = services.getService(IAxis.class);
        parentSurface = services.getService(IIxveVioSurface.class);
    }

    /**
     * Detaches a range calculator helper instance
     */
    @Override
    public void detach() {
        // These fields are cleared before the base detach clears its own state.
        axis = null;
        parentSurface = null;
        super.detach();
    }

    @Override
    protected void updateDataRange(IRange<T> dataRange) {
        // The X and Y steps write the dataRange field. From getDataRange this parameter is that
        // same object, so the NaN reset clears the range they merge into, and with no surface or
        // no series it stays NaN.
        dataRange.setMinMaxDouble(Double.NaN, Double.NaN);

        // If not attached then return NaN
        if (parentSurface != null && !ListUtil.isNullOrEmpty(parentSurface.getRenderableSeries())) {
            final RenderableSeriesCollection renderableSeries = parentSurface.getRenderableSeries();
            // The axis decides which dimension is merged; subclasses override the X or Y step.
            if (axis.isXAxis()) {
                updateXDataRange(renderableSeries);
            } else {
                updateYDataRange(renderableSeries);
            }
        }
    }

    protected void updateXDataRange(RenderableSeriesCollection renderableSeries) {
        final String axisId = axis.getAxisId();
        final int count = renderableSeries.size();
        for (int i = 0; i < count; i++) {
            final IRenderableSeries rs = renderableSeries.get(i);
            if (isValidSeriesForXAxis(rs, axisId)) {
                IRange seriesRange = rs.getXRange();
                // Null or undefined series ranges are skipped. The first defined range sets the
                // result and later ones are merged with union, so 0..5 then 3..9 gives 0..9.
                if (seriesRange != null && seriesRange.getIsDefined()) {
                    T min = math.fromDouble(seriesRange.getMinAsDouble());
                    T max = math.fromDouble(seriesRange.getMaxAsDouble());
                    if (dataRange.getIsDefined()) {
                        dataRange.union(min, max);
                    } else {
                        dataRange.setMinMax(min, max);
                    }
                }
            }
        }
    }

    protected static boolean isValidSeriesForXAxis(final IRenderableSeries rs, final String xAxisId) {
        // Objects.equals lets a null axis id on the series match a null axis id on the axis.
        return Objects.equals(rs.getXAxisId(), xAxisId) && rs.getIsVisible() && rs.isValidForUpdate();
    }

    protected void updateYDataRange(RenderableSeriesCollection renderableSeries) {
        final String axisId = axis.getAxisId();
        final int count = renderableSeries.size();
        for (int i = 0; i < count; i++) {
            final IRenderableSeries rs = renderableSeries.get(i);
            if (isValidSeriesForYAxis(rs, axisId)) {
                // Uses the data series' own Y range, which covers all its points rather than only
                // those in the visible X window.
                final IRange seriesRange = rs.getDataSeries().getYRange();
                if (seriesRange != null && seriesRange.getIsDefined()) {
                    T min = math.fromDouble(seriesRange.getMinAsDouble());
                    T max = math.fromDouble(seriesRange.getMaxAsDouble());
                    if (dataRange.getIsDefined()) {
                        dataRange.union(min, max);
                    } else {
                        dataRange.setMinMax(min, max);
                    }
                }
            }
        }
    }

    protected static boolean isValidSeriesForYAxis(final IRenderableSeries rs, final String yAxisId) {
        return Objects.equals(rs.getYAxisId(), yAxisId) &&  rs.getIsVisible() && rs.isValidForUpdate();
    }

    @Override
    protected void updateMaximumRange(IRange<T> maximumRange, boolean forceCacheUpdate) {
        // Y axes skip the data-range path and rebuild the maximum range from windowed Y ranges. No
        // calculator map is passed, so each series' X axis supplies its current calculator.
        if (axis.isXAxis()) {
            super.updateMaximumRange(maximumRange, forceCacheUpdate);
        } else {
            getWindowedYRange(null);
        }
    }

    @Override
    public IRange<T> getWindowedYRange(Map<String, ICoordinateCalculator> xCoordCalcs) {
        // The result is built in the shared maximumRange field, and that same object is returned,
        // so later recalculations change what callers hold.
        maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);

        if (parentSurface != null && !ListUtil.isNullOrEmpty(parentSurface.getRenderableSeries())) {

            final RenderableSeriesCollection renderableSeries = parentSurface.getRenderableSeries();
            final String axisId = axis.getAxisId();
            final int countS = renderableSeries.size();
            for (int j = 0; j < countS; j++) {

                final IRenderableSeries rs = renderableSeries.get(j);

                if (isValidSeriesForYAxis(rs, axisId)) {

                    final String xAxisId = rs.getXAxisId();

                    final ICoordinateCalculator xCoordCalc;
                    // A calculator in the map under the series' X axis id takes priority;
                    // otherwise the series' own X axis is used, or the surface's X axis with that
                    // id.
                    if (xCoordCalcs != null && xCoordCalcs.containsKey(xAxisId)) {
                        xCoordCalc = xCoordCalcs.get(xAxisId);
                    } else {

                        IAxis xAxis = rs.getXAxis();
                        if (xAxis == null) {
                            xAxis = parentSurface.getXAxes().getAxisById(rs.getXAxisId(), true);
                        }

                        xCoordCalc = xAxis.getCurrentCoordinateCalculator();
                    }

                    // Series without a calculator add nothing.
                    if (xCoordCalc != null) {
                        final IRange seriesRange = rs.getYRange(xCoordCalc, false);
                        if (seriesRange != null && seriesRange.getIsDefined()) {
                            T min = math.fromDouble(seriesRange.getMinAsDouble());
                            T max = math.fromDouble(seriesRange.getMaxAsDouble());
                            if (maximumRange.getIsDefined()) {
                                maximumRange.union(min, max);
                            } else {
                                maximumRange.setMinMax(min, max);
                            }
                        }
                    }
                }
            }

            // A zero-width result, such as every visible point at y = 5, is widened by
            // ZERO_RANGE_GROW_BY on each side before the axis grow-by margins apply.
            if (maximumRange.getIsZero()) {
                coerceZeroRange(maximumRange);
            }

            IRange<Double> growBy = axis.getGrowBy();
            if (growBy != null) {
                growBy(maximumRange, growBy);
            }
        }

        // If the range is still undefined, for example with no matching series or no calculators,
        // it copies the axis's visible range, or the default non-zero range when the visible range
        // is null or undefined.
        if (!maximumRange.getIsDefined()) {
            coerceUndefinedRange(maximumRange);
        }

        return maximumRange;
    }
}
