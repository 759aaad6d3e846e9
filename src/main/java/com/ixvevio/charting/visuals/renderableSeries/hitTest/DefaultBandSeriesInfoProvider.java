/*
 * Supplies the tooltip for band series hits and chooses it by the modifier that asks. A rollover
 * gets the rollover band tooltip; any other modifier gets one tooltip for both lines. The class is
 * abstract, so it is used through subclasses.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.BandSeriesRolloverTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.BandSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;

/**
 * The series info of a band series: one tooltip for both lines, or one on each line for a rollover.
 */
public abstract class DefaultBandSeriesInfoProvider extends SeriesInfoProviderBase<FastBandRenderableSeries, BandSeriesInfo> {
    protected DefaultBandSeriesInfoProvider() {
        super(FastBandRenderableSeries.class);
    }

    @Override
    protected ISeriesTooltip getSeriesTooltipInternal(Context context, BandSeriesInfo seriesInfo, Class<?> modifierType) {
        // The classes are compared by identity, so a subclass of RolloverModifier gets the plain
        // band tooltip.
        return modifierType == RolloverModifier.class ? new BandSeriesRolloverTooltip(context, seriesInfo) : new BandSeriesTooltip(context, seriesInfo);
    }
}
