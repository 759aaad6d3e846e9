/*
 * Computes an axis's data range from the renderable series of the 3D surface it belongs to.
 * Attaching looks up that surface in the service container. Each update clears the range, picks
 * the X, Y or Z range of each series according to the axis direction, and merges the ranges of
 * series that are visible and ready for update. The surface is held only between attachTo and
 * detach.
 */
package com.ixvevio.charting3d.visuals.axes.rangeCalculators;

import com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculatorHelperBase;
import com.ixvevio.charting3d.model.RenderableSeries3DCollection;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;

public abstract class RangeCalculationHelper3DBase<T extends Comparable<T>> extends RangeCalculatorHelperBase<T, IAxis3D> implements IRangeCalculationHelper3D<T> {
    /**
     * Set in attachTo and cleared in detach; while null, no series are read.
     */
    protected IIxveVioSurface3D parentSurface;

    protected RangeCalculationHelper3DBase(IRange<T> maximumRange, IRange<T> dataRange, IMath<T> math) {
        super(IAxis3D.class, maximumRange, dataRange, math);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        parentSurface = services.getService(IIxveVioSurface3D.class);
    }

    @Override
    public void detach() {
        parentSurface = null;
        super.detach();
    }

    @Override
    protected void updateDataRange(IRange<T> dataRange) {
        // Clearing to NaN first means a missing surface or an empty series list leaves the range
        // NaN rather than stale from an earlier update.
        dataRange.setMinMaxDouble(Double.NaN, Double.NaN);
        if (parentSurface == null || ListUtil.isNullOrEmpty(parentSurface.getRenderableSeries())) return;
        RenderableSeries3DCollection renderableSeries = parentSurface.getRenderableSeries();
        // The axis direction picks which of the data series' three ranges is read, so an X axis
        // spans only X values.
        switch (axis.getAxisDirection3D()) {
            case XAxis:
                accumulateRanges(renderableSeries, xRangeSelector);
                break;
            case YAxis:
                accumulateRanges(renderableSeries, yRangeSelector);
                break;
            case ZAxis:
                accumulateRanges(renderableSeries, zRangeSelector);
                break;
        }
    }

    /**
     * Stateless selectors shared by all instances, one for each axis direction.
     */
    private final static Func1<IRenderableSeries3D, IRange> xRangeSelector = new Func1<IRenderableSeries3D, IRange>() {
        @Override
        public IRange func(IRenderableSeries3D param) {
            return param.getDataSeries().getXRange();
        }
    };

    private final static Func1<IRenderableSeries3D, IRange> yRangeSelector = new Func1<IRenderableSeries3D, IRange>() {
        @Override
        public IRange func(IRenderableSeries3D param) {
            return param.getDataSeries().getYRange();
        }
    };

    private final static Func1<IRenderableSeries3D, IRange> zRangeSelector = new Func1<IRenderableSeries3D, IRange>() {
        @Override
        public IRange func(IRenderableSeries3D param) {
            return param.getDataSeries().getZRange();
        }
    };

    private void accumulateRanges(RenderableSeries3DCollection renderableSeries, Func1<IRenderableSeries3D, IRange> selector) {
        final int size = renderableSeries.size();
        for (int i = 0; i < size; i++) {
            final IRenderableSeries3D seriesInfo = renderableSeries.get(i);
            if (!isVisibleAndValid(seriesInfo)) continue;
            IRange range = selector.func(seriesInfo);
            if (range == null || !range.getIsDefined()) continue;
            // Series ranges are read as doubles and turned back into T through math, so this loop
            // works for whatever T the helper is typed with.
            T seriesDataRangeMin = math.fromDouble(range.getMinAsDouble());
            T seriesDataRangeMax = math.fromDouble(range.getMaxAsDouble());
            // The first qualifying series sets the range and later ones are unioned in: series
            // spanning 0 to 5 and then 3 to 8 give 0 to 5, then 0 to 8.
            if (dataRange.getIsDefined()) {
                dataRange.union(seriesDataRangeMin, seriesDataRangeMax);
            } else {
                dataRange.setMinMax(seriesDataRangeMin, seriesDataRangeMax);
            }
        }
    }

    /**
     * A series counts only if it is visible and reports that it is valid for update; hidden series
     * do not affect the axis range.
     */
    private static boolean isVisibleAndValid(final IRenderableSeries3D seriesInfo) {
        return seriesInfo.getIsVisible() && seriesInfo.isValidForUpdate();
    }
}
