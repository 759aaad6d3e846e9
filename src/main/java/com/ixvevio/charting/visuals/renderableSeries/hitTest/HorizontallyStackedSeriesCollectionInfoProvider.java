/*
 * Picks the tooltip for one stacked series entry from the type of modifier that asks for it. A
 * cursor modifier gets a horizontally stacked rollover tooltip wrapped in a CursorTooltipWrapper.
 * A rollover modifier gets that tooltip unwrapped. Any other type, null included, gets a
 * StackedSeriesTooltip.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.HorizontallyStackedSeriesRolloverTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.StackedSeriesTooltip;

public class HorizontallyStackedSeriesCollectionInfoProvider extends StackedSeriesCollectionInfoProviderBase {

	@Override
	protected ISeriesTooltip getSeriesTooltipInternal(Context context, StackedSeriesInfo seriesInfo, Class<?> modifierType) {
		// Matching uses == on Class objects, so a subclass of either modifier gets the default
		// tooltip.
		if (modifierType == CursorModifier.class) {
			return new CursorTooltipWrapper(new HorizontallyStackedSeriesRolloverTooltip(seriesInfo));
		} 
		
		if (modifierType == RolloverModifier.class) {
			return new HorizontallyStackedSeriesRolloverTooltip(seriesInfo);
		} 
		
		return new StackedSeriesTooltip(seriesInfo);
	}
}
