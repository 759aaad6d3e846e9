package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

/**
 * Sums shared by the series when they build render pass data: point widths, category X values,
 * merged resampled indices and the resampling of X and Y.
 */
public final class DrawingHelper {
    private DrawingHelper() {
    }

    /**
     * The width in pixels of one data point's slot: the smallest gap between neighbouring X
     * coordinates, or the whole viewport for a single point.
     */
    public static double calculateDataPointWidth(FloatValues xCoords, int viewportDimension) {
        // Width starts at the whole viewport, so an empty or single-point list returns
        // viewportDimension unchanged.
        final int count = xCoords.size();
        double width = viewportDimension;
        for (int i = 1; i < count; i++) {
            // Math.abs makes descending coordinates give the same gaps as ascending ones.
            final double gap = Math.abs(xCoords.get(i) - xCoords.get(i - 1));
            // Zero gaps from repeated X values are skipped, so duplicates never shrink the width
            // to 0. Example: 10, 30, 35 gives gaps 20 and 5, so width 5.
            if (gap > 0 && gap < width) width = gap;
        }
        return width;
    }

    /**
     * On a category axis a point's X is its index.
     */
    public static void convertCategoryValues(DoubleValues xValues, IntegerValues indices) {
        final int count = indices.size();
        // Sizing first makes xValues hold exactly one value per index, with nothing left over from
        // a longer earlier list.
        xValues.setSize(count);
        for (int i = 0; i < count; i++) {
            xValues.set(i, indices.get(i));
        }
    }

    /**
     * The ascending union of two ascending index lists, each index once.
     */
    public static void mergeResampledIndices(IntegerValues first, IntegerValues second, IntegerValues merged) {
        merged.clear();
        int i = 0, j = 0;
        while (i < first.size() || j < second.size()) {
            // Integer.MAX_VALUE stands in for an exhausted list, so the other list keeps draining.
            final int a = i < first.size() ? first.get(i) : Integer.MAX_VALUE;
            final int b = j < second.size() ? second.get(j) : Integer.MAX_VALUE;
            final int next = Math.min(a, b);
            // When both heads are equal, both lists advance and the index is added once. Example:
            // [1, 3, 5] and [3, 4] give [1, 3, 4, 5].
            if (a == next) i++;
            if (b == next) j++;
            merged.add(next);
        }
    }

    /**
     * Widens an X range by half a data point's width at each end, so the outermost bars fit;
     * dataPointWidth is the share of the slot between two points that a bar takes.
     */
    @SuppressWarnings("unchecked")
    public static void expandRangeForDataPoints(IRange xRange, int count, double dataPointWidth) {
        final double min = xRange.getMinAsDouble(), max = xRange.getMaxAsDouble();
        // The slot is the spacing of evenly spread points. A single point gets a slot of 1.
        // Example: 0..10 with 6 points gives slot 2.
        final double slot = count > 1 ? (max - min) / (count - 1) : 1;
        // With slot 2 and dataPointWidth 0.5, half is 0.5, so 0..10 becomes -0.5..10.5.
        final double half = slot * dataPointWidth / 2;
        xRange.setMinMaxDouble(min - half, max + half);
    }

    /**
     * Picks the X values and (into yValues) the Y values of the visible points (resampled when there are more than pixels)
     * and their data indices into the render pass data.
     */
    public static <TX extends Comparable<TX>, TY extends Comparable<TY>> void resampleXy(XSeriesRenderPassData renderPassData,
            DoubleValues yValues, IXyDataSeriesValues<TX, TY> dataSeries, Class<TX> xType, Class<TY> yType, boolean isSortedAscending, boolean isEvenlySpaced,
            ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) {
        final ICoordinateCalculator xCalc = renderPassData.getXCoordinateCalculator();
        // The resampler writes into renderPassData.xValues, yValues and renderPassData.indices
        // together, so the three stay index-aligned.
        pointResamplerFactory.get(xType, yType).execute(new Point2DSeries(renderPassData.xValues, yValues, renderPassData.indices),
                dataSeries.getXValues(), dataSeries.getYValues(), resamplingMode, renderPassData.xPointRange, xCalc.isCategoryAxisCalculator(),
                isSortedAscending, isEvenlySpaced, xCalc.getViewportDimension(), xCalc.getMinAsDouble(), xCalc.getMaxAsDouble());
    }
}
