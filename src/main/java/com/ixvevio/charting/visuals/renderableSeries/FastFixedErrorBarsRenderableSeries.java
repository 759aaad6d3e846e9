/*
 * Draws error bars of a fixed size for Xy data. On each update, X and Y are resampled with the Y
 * values written into highValues. Each Y is then replaced by a high end of Y + errorHigh, and a
 * low end of Y - errorLow is stored in lowValues. Drawing emits one separate segment per point,
 * from the low end to the high end, with the axes swapped on vertical charts. Nearest-point hit
 * testing treats each bar as a column between its low and high coordinates.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitProviderBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestUtil;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXPointProviderBase;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

/**
 * Error bars of a fixed size around each Y of Xy data: from Y - errorLow to Y + errorHigh.
 */
public class FastFixedErrorBarsRenderableSeries extends HlRenderableSeriesBase {
    /**
     * Added to each Y to get the top of its bar. Both errors start at 0, so both ends equal Y
     * until they are set. Example: Y = 5, errorHigh = 1 and errorLow = 2 give a bar from 3 to 6.
     */
    protected final SmartPropertyDouble errorHighProperty = new SmartPropertyDouble(invalidateElementCallback, 0d);
    /**
     * Subtracted from each Y to get the bottom of its bar.
     */
    protected final SmartPropertyDouble errorLowProperty = new SmartPropertyDouble(invalidateElementCallback, 0d);

    public FastFixedErrorBarsRenderableSeries() {
        super(new HlRenderPassData(), new HitProviderBase<HlRenderPassData>(HlRenderPassData.class) {
            @Override
            public void update2D(HitTestInfo hitInfo) {
                // the nearest bar search already told whether the bar was hit
            }

            @Override
            public void updateVertical(HitTestInfo hitInfo) {
                // For a vertical slice, any point within the data bounds is a hit; isHit and
                // isWithinDataBounds get the same value.
                hitInfo.isHit = hitInfo.isWithinDataBounds = HitTestUtil.isWithinDataBounds(hitInfo.hitTestPoint, renderableSeries, currentRenderPassData);
            }
        }, new NearestXPointProviderBase<HlRenderPassData>(HlRenderPassData.class) {
            @Override
            public void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius) {
                // Searches for the column spanning lowCoords to highCoords at each xCoords
                // position. The sort flag is passed along with the coordinates. The index found is
                // then handed to applyNearestPoint with the pass data to fill hitResult.
                final int index = HitTestUtil.findNearestStackedColumnIndex(currentRenderPassData.xCoords, currentRenderPassData.highCoords,
                        currentRenderPassData.lowCoords, currentRenderPassData.isCoordinatesSortedAscending(), x, y, hitTestRadius);
                HitTestUtil.applyNearestPoint(hitResult, x, y, hitTestRadius, currentRenderPassData, index);
            }
        });
    }

    public final double getErrorHigh() {
        return errorHighProperty.getValue();
    }

    public final void setErrorHigh(double errorHigh) {
        errorHighProperty.setStrongValue(errorHigh);
    }

    public final double getErrorLow() {
        return errorLowProperty.getValue();
    }

    public final void setErrorLow(double errorLow) {
        errorLowProperty.setStrongValue(errorLow);
    }

    @Override
    protected boolean isOfValidType(IDataSeries dataSeries) {
        // Only Xy data is accepted, because internalUpdateRenderPassData casts the series to
        // IXyDataSeriesValues.
        return dataSeries instanceof IXyDataSeriesValues;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode,
                                                IPointResamplerFactory pointResamplerFactory) throws Exception {
        final HlRenderPassData bars = (HlRenderPassData) renderPassData;
        // A raw-typed view of the same series. It gives getXType and getYType results that can be
        // passed to the generic resampleXy without a type mismatch.
        final IDataSeries series = dataSeries;
        // the Y values go to the high column first, then both ends are set around them
        DrawingHelper.resampleXy(bars, bars.highValues, (IXyDataSeriesValues) dataSeries, series.getXType(), series.getYType(),
                dataSeries.isDataSortedAscending(), dataSeries.isDataEvenlySpaced(), resamplingMode, pointResamplerFactory);
        // The count comes from highValues after resampling. lowValues is resized to the same count
        // so the two columns line up index by index.
        final int count = bars.highValues.size();
        bars.lowValues.setSize(count);
        for (int i = 0; i < count; i++) {
            // The resampled Y is read before its slot is overwritten, because highValues holds Y
            // until the loop rewrites it.
            final double y = bars.highValues.get(i);
            bars.highValues.set(i, y + getErrorHigh());
            bars.lowValues.set(i, y - getErrorLow());
        }
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        final PenStyle strokeStyle = getStrokeStyle();
        // Bars have no fill, so nothing is drawn when the stroke is null or not visible.
        if (strokeStyle == null || !strokeStyle.isVisible()) return;
        final HlRenderPassData bars = (HlRenderPassData) renderPassData;
        final int count = bars.pointsCount();
        final boolean vertical = bars.isVerticalChart();
        // Four floats per bar: a start point and an end point. drawLines draws them as unconnected
        // segments. Example: on a horizontal chart, x = 40, low = 120 and high = 80 give [40, 120,
        // 40, 80]; a vertical chart swaps them to [120, 40, 80, 40].
        final float[] lines = new float[count * 4];
        for (int i = 0; i < count; i++) {
            final float x = bars.xCoords.get(i), high = bars.highCoords.get(i), low = bars.lowCoords.get(i);
            lines[4 * i] = vertical ? low : x;
            lines[4 * i + 1] = vertical ? x : low;
            lines[4 * i + 2] = vertical ? high : x;
            lines[4 * i + 3] = vertical ? x : high;
        }
        renderContext.drawLines(lines, 0, lines.length, assetManager.createPen(strokeStyle, getOpacity()));
    }
}
