/*
 * Chooses the tooltip for a vertically stacked collection by the modifier class passed in.
 * CursorModifier gets the rollover tooltip wrapped in CursorTooltipWrapper, and RolloverModifier
 * gets it unwrapped. Any other type, including the default TooltipModifier, gets a
 * StackedSeriesTooltip.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.StackedSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.VerticallyStackedSeriesRolloverTooltip;

/**
 * Provides a tooltip for vertically stacked series collections via
 * {@link com.ixvevio.charting.visuals.renderableSeries.tooltips.StackedSeriesTooltip} or
 * {@link com.ixvevio.charting.visuals.renderableSeries.tooltips.VerticallyStackedSeriesRolloverTooltip}
 */
public class VerticallyStackedSeriesCollectionInfoProvider extends StackedSeriesCollectionInfoProviderBase {
    @Override
    protected ISeriesTooltip getSeriesTooltipInternal(Context context, StackedSeriesInfo seriesInfo, Class<?> modifierType) {
        // Class identity is compared with ==, so subclasses of CursorModifier or RolloverModifier,
        // and a null type, fall through to StackedSeriesTooltip.
        if (modifierType == CursorModifier.class)
            return new CursorTooltipWrapper(new VerticallyStackedSeriesRolloverTooltip(seriesInfo));
        else if (modifierType == RolloverModifier.class)
            return new VerticallyStackedSeriesRolloverTooltip(seriesInfo);
        else
            return new StackedSeriesTooltip(seriesInfo);
    }
}
