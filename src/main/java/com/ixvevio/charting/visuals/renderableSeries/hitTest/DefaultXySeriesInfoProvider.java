/*
 * Supplies one tooltip for all Xy series hits: the series name when set, then the formatted X and
 * Y of the point, tinted with the series colour. The modifier type does not change the tooltip.
 * The class is abstract, so it is used through subclasses.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.SeriesTooltipBase;

/**
 * The series info of an Xy series, with a tooltip showing its name and the X and Y of the point.
 */
public abstract class DefaultXySeriesInfoProvider extends SeriesInfoProviderBase<XyRenderableSeriesBase, XySeriesInfo<? extends XyRenderableSeriesBase>> {
    protected DefaultXySeriesInfoProvider() {
        super(XyRenderableSeriesBase.class);
    }

    @Override
    protected ISeriesTooltip getSeriesTooltipInternal(Context context, XySeriesInfo<? extends XyRenderableSeriesBase> seriesInfo, Class<?> modifierType) {
        return new XySeriesTooltip(context, seriesInfo);
    }

    /**
     * Typed on XySeriesInfo<?>, so it takes the info of any Xy kind, including BandSeriesInfo. For
     * a band it still shows only X and Y, not Y1.
     */
    static final class XySeriesTooltip extends SeriesTooltipBase<XySeriesInfo<?>> {
        XySeriesTooltip(Context context, XySeriesInfo<?> seriesInfo) {
            super(context, seriesInfo);
        }

        @Override
        protected void internalUpdate(XySeriesInfo<?> seriesInfo) {
            final StringBuilder text = new StringBuilder();
            if (seriesInfo.seriesName != null) text.append(seriesInfo.seriesName).append('\n');
            // Both values use the cursor formatting of XySeriesInfo, each through its own axis.
            text.append("X: ").append(seriesInfo.getFormattedXValue()).append("\nY: ").append(seriesInfo.getFormattedYValue());
            setText(text);
            setSeriesColor(seriesInfo.seriesColor);
        }
    }
}
