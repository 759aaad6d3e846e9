/*
 * Does for waterfall series what the mesh provider does for meshes. Each call wraps the bound
 * WaterfallRenderableSeries3D in a fresh WaterfallSeriesInfo3D, and the tooltip step turns that
 * info into a WaterfallSeriesTooltip3D.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.WaterfallSeriesTooltip3D;
import com.ixvevio.charting3d.visuals.renderableSeries.waterfall.WaterfallRenderableSeries3D;

public class DefaultWaterfallSeriesInfo3DProvider
		extends Seriesinfo3DProviderBase<WaterfallRenderableSeries3D, WaterfallSeriesInfo3D> {

	public DefaultWaterfallSeriesInfo3DProvider() {
		super(WaterfallRenderableSeries3D.class);
	}

	@Override
	protected WaterfallSeriesInfo3D getSeriesInfoInternal() {
		return new WaterfallSeriesInfo3D(renderableSeries);
	}

	@Override
	protected ISeriesTooltip3D getSeriesTooltipInternal(Context context, WaterfallSeriesInfo3D seriesInfo,
			Class<?> touchModifierClassType) {
		// The modifier type goes unused here, so every touch modifier gets the same waterfall
		// tooltip.
		return new WaterfallSeriesTooltip3D(context, seriesInfo);
	}

}
