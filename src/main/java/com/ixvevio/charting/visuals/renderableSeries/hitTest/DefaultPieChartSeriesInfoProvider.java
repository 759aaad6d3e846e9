/*
 * Gives every non-null pie or donut series a PieSeriesInfo and a tooltip. The tooltip shows the
 * segment's title above its value, in the segment's colour, for any modifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.PieSeriesTooltipBase;

/**
 * The series info of any pie or donut series, with a tooltip showing the segment's title and value.
 */
public class DefaultPieChartSeriesInfoProvider extends PieSeriesInfoProviderBase<IPieRenderableSeries, PieSeriesInfo<IPieRenderableSeries>> {
    @Override
    protected boolean isOfValidType(IPieRenderableSeries series) {
        // Any non-null IPieRenderableSeries is accepted; there is no narrower type check.
        return series != null;
    }

    @Override
    protected PieSeriesInfo<IPieRenderableSeries> getSeriesInfoInternal() {
        return new PieSeriesInfo<>(renderableSeries);
    }

    @Override
    protected IPieSeriesTooltip getSeriesTooltipInternal(Context context, PieSeriesInfo<IPieRenderableSeries> seriesInfo, Class<?> modifierType) {
        return new PieSegmentTooltip(context, seriesInfo);
    }

    static final class PieSegmentTooltip extends PieSeriesTooltipBase<PieSeriesInfo<IPieRenderableSeries>> {
        PieSegmentTooltip(Context context, PieSeriesInfo<IPieRenderableSeries> seriesInfo) {
            super(context, seriesInfo);
        }

        @Override
        protected void internalUpdate(PieSeriesInfo<IPieRenderableSeries> seriesInfo) {
            // An empty hit leaves segment null, and the tooltip then keeps its previous text and
            // colour.
            if (seriesInfo.segment == null) return;
            // The title and value are joined by string concatenation, so a null title shows as
            // "null". The value is shown unformatted, as its string form.
            setText(seriesInfo.segment.getTitle() + "\n" + seriesInfo.segment.getValue());
            setSegmentColor(seriesInfo.segmentColor);
        }
    }
}
