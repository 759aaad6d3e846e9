/*
 * Builds the tooltip for a hit on a uniform heatmap. A UniformHeatmapSeriesInfo is made for the
 * provider's series, and UniformHeatmapSeriesTooltip lists the series name and then the X, Y and Z
 * of the cell, in the series colour. Every modifier gets the same tooltip.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.SeriesTooltipBase;

/**
 * The series info of a uniform heatmap: the X, Y and Z of the cell hit, in a tooltip.
 */
public class DefaultUniformHeatmapSeriesInfoProvider extends SeriesInfoProviderBase<FastUniformHeatmapRenderableSeries, UniformHeatmapSeriesInfo> {
    public DefaultUniformHeatmapSeriesInfoProvider() {
        super(FastUniformHeatmapRenderableSeries.class);
    }

    @Override
    protected UniformHeatmapSeriesInfo getSeriesInfoInternal() {
        return new UniformHeatmapSeriesInfo(renderableSeries);
    }

    @Override
    protected ISeriesTooltip getSeriesTooltipInternal(Context context, UniformHeatmapSeriesInfo seriesInfo, Class<?> modifierType) {
        return new UniformHeatmapSeriesTooltip(context, seriesInfo);
    }

    static final class UniformHeatmapSeriesTooltip extends SeriesTooltipBase<UniformHeatmapSeriesInfo> {
        UniformHeatmapSeriesTooltip(Context context, UniformHeatmapSeriesInfo seriesInfo) {
            super(context, seriesInfo);
        }

        @Override
        protected void internalUpdate(UniformHeatmapSeriesInfo info) {
            final StringBuilder text = new StringBuilder();
            // A null name drops the first line, so the text starts at X.
            if (info.seriesName != null) text.append(info.seriesName).append('\n');
            text.append("X: ").append(info.getFormattedXValue()).append("\nY: ").append(info.getFormattedYValue())
                    .append("\nZ: ").append(info.zValue);
            setText(text);
            setSeriesColor(info.seriesColor);
        }
    }
}
