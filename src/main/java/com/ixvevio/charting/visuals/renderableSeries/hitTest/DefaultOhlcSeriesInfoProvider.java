/*
 * Turns a hit on an OHLC series into a tooltip. OhlcSeriesInfo copies the X, open, high, low and
 * close of the data point hit and anchors itself at the bar's close coordinate. OhlcSeriesTooltip
 * then writes those values one per line, each formatted by the matching axis. The provider makes
 * one info for its series and wraps it in the same tooltip whatever modifier asks.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IOhlcDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.SeriesTooltipBase;

/**
 * The series info of an OHLC series: the open, high, low and close of the bar hit, in a tooltip.
 */
public class DefaultOhlcSeriesInfoProvider extends SeriesInfoProviderBase<OhlcRenderableSeriesBase, DefaultOhlcSeriesInfoProvider.OhlcSeriesInfo> {
    public DefaultOhlcSeriesInfoProvider() {
        super(OhlcRenderableSeriesBase.class);
    }

    @Override
    protected OhlcSeriesInfo getSeriesInfoInternal() {
        return new OhlcSeriesInfo(renderableSeries);
    }

    @Override
    protected ISeriesTooltip getSeriesTooltipInternal(Context context, OhlcSeriesInfo seriesInfo, Class<?> modifierType) {
        // modifierType is ignored, so every modifier gets this tooltip.
        return new OhlcSeriesTooltip(context, seriesInfo);
    }

    public static class OhlcSeriesInfo extends SeriesInfo<OhlcRenderableSeriesBase> {
        /**
         * These keep the values of the last non-empty hit, because update returns before setting
         * them when the hit is empty.
         */
        public Comparable<?> xValue, openValue, highValue, lowValue, closeValue;

        public OhlcSeriesInfo(OhlcRenderableSeriesBase renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public void update(HitTestInfo info, boolean interpolate) {
            super.update(info, interpolate);
            if (info.isEmpty()) return;
            final IOhlcDataSeriesValues<?, ?> dataSeries = (IOhlcDataSeriesValues<?, ?>) renderableSeries.getDataSeries();
            // dataSeriesIndex is read after super.update and indexes the data series.
            // info.pointSeriesIndex indexes the render pass arrays.
            final int i = dataSeriesIndex;
            xValue = dataSeries.getXValues().get(i);
            openValue = dataSeries.getOpenValues().get(i);
            highValue = dataSeries.getHighValues().get(i);
            lowValue = dataSeries.getLowValues().get(i);
            closeValue = dataSeries.getCloseValues().get(i);
            final OhlcRenderPassData renderPassData = (OhlcRenderPassData) renderableSeries.getCurrentRenderPassData();
            // The anchor is the close coordinate, so the tooltip sits at the bar's close rather
            // than at its high or low. On a vertical chart setCoordinate swaps X and Y.
            XySeriesInfo.setCoordinate(xyCoordinate, renderPassData.isVerticalChart(), renderPassData.xCoords.get(info.pointSeriesIndex),
                    renderPassData.closeCoords.get(info.pointSeriesIndex));
        }
    }

    static final class OhlcSeriesTooltip extends SeriesTooltipBase<OhlcSeriesInfo> {
        OhlcSeriesTooltip(Context context, OhlcSeriesInfo seriesInfo) {
            super(context, seriesInfo);
        }

        @Override
        protected void internalUpdate(OhlcSeriesInfo info) {
            final StringBuilder text = new StringBuilder();
            // A null name drops the first line, so the text then starts at the X line.
            if (info.seriesName != null) text.append(info.seriesName).append('\n');
            // Example: a bar with open 10, high 12, low 9 and close 11 gives the lines X, Open 10,
            // High 12, Low 9 and Close 11. Each price is written as the Y axis formats cursor
            // text.
            text.append("X: ").append(formatX(info)).append("\nOpen: ").append(formatY(info, info.openValue))
                    .append("\nHigh: ").append(formatY(info, info.highValue)).append("\nLow: ").append(formatY(info, info.lowValue))
                    .append("\nClose: ").append(formatY(info, info.closeValue));
            setText(text);
            setSeriesColor(info.seriesColor);
        }

        private static CharSequence formatX(OhlcSeriesInfo info) {
            // X goes through the X axis and all four prices through the Y axis, so each value
            // follows its own axis' cursor format.
            return info.renderableSeries.getXAxis().formatCursorText(info.xValue);
        }

        private static CharSequence formatY(OhlcSeriesInfo info, Comparable<?> value) {
            return info.renderableSeries.getYAxis().formatCursorText(value);
        }
    }
}
