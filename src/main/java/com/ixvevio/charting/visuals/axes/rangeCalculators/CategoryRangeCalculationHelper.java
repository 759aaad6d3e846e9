/*
 * Computes the data range of a category X axis from a point count rather than from data values.
 * The first visible, updatable series bound to this axis id decides it: a series with N points
 * gives -0.5 to N - 0.5, so 10 points yield -0.5..9.5. Asking for a Y range throws
 * InvalidParameterException.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.security.InvalidParameterException;

/**
 * The range of a Category Axis is always from -0.5 to number of points - 0.5
 */
public class CategoryRangeCalculationHelper extends RangeCalculationHelper2DBase<Double> {

    /**
     * Creates an instance of the {@link CategoryRangeCalculationHelper}
     * Category-range's are doubles
     */
    public CategoryRangeCalculationHelper() {
        // Both the maximum range and the data range are doubles, handled with double math.
        super(new DoubleRange(), new DoubleRange(), GenericMathFactory.DOUBLE_MATH);
    }

    /**
     * Updates internal data range for current range calculator helper
     *
     * @param renderableSeries current rederableSeries of {@link com.ixvevio.charting.visuals.IIxveVioSurface}
     */
    @Override
    protected void updateXDataRange(RenderableSeriesCollection renderableSeries) {
        // Rejects a Y axis before touching the range.
        if (!axis.isXAxis()) {
            throw new InvalidParameterException("CategoryDateAxis is only valid as an X-Axis");
        } else {
            // Reset to NaN first, so with no matching series the range stays undefined.
            dataRange.setMinMaxDouble(Double.NaN, Double.NaN);

            final String axisId = axis.getAxisId();

            // Only the first matching series counts; later series on the same axis do not change
            // the range.
            final IRenderableSeries series = ListUtil.firstOrDefault(parentSurface.getRenderableSeries(), new Predicate() {
                @Override
                public boolean select(Object o) {
                    return isValidForXAxis((IRenderableSeries) o);
                }
                public boolean isValidForXAxis(IRenderableSeries series) {
                    return isValidSeriesForXAxis(series, axisId);
                }
            });

            if (series != null) {
                final IDataSeries dataSeries = series.getDataSeries();
                // A null data series, or one without values, leaves the NaN range.
                if (dataSeries != null && dataSeries.getHasValues()) {
                    dataRange.setMinMax(-0.5, dataSeries.getCount() - 0.5);
                }
            }
        }
    }

    /**
     * The base class calls this only for non-X axes, so it always rejects them.
     */
    @Override
    protected void updateYDataRange(RenderableSeriesCollection renderableSeries) {
        throw new InvalidParameterException("CategoryDateAxis is only valid as an X-Axis");
    }
}
