/*
 * Band info provider that hands out LerpBandSeriesInfo in place of the default info.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class LerpBandSeriesInfoProvider extends DefaultBandSeriesInfoProvider {
	
	@Override
	protected BandSeriesInfo getSeriesInfoInternal() {
		return new LerpBandSeriesInfo(renderableSeries);
	}	
}
