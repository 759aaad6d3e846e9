/*
 * Xy info provider that hands out LerpXySeriesInfo, so nearest-coordinate hover reports values
 * derived at the touched x rather than at a data point.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;

public class LerpXySeriesInfoProvider extends DefaultXySeriesInfoProvider {
	
	@Override
	protected XySeriesInfo<? extends XyRenderableSeriesBase> getSeriesInfoInternal() {
		return new LerpXySeriesInfo(renderableSeries);
	}	
}
