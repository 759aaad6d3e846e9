/*
 * Finds the bar nearest a touch in 2D by passing the close coordinates as y to the generic xy
 * search. It then applies the index to the hit result; the horizontal search comes from
 * NearestXPointProviderBase.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;

public class NearestOhlcPointProvider extends NearestXPointProviderBase<OhlcRenderPassData> {

	public NearestOhlcPointProvider() {
		super(OhlcRenderPassData.class);
	}

	@Override
	public void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius) {
		int pointIndex = HitTestUtil.findNearestXyIndex(currentRenderPassData.xCoords, currentRenderPassData.closeCoords, currentRenderPassData.isCoordinatesSortedAscending(), x, y, hitTestRadius);
		HitTestUtil.applyNearestPoint(hitResult, x, y,hitTestRadius, currentRenderPassData, pointIndex);
	}

}
