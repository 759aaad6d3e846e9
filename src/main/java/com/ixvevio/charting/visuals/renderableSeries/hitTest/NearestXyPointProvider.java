/*
 * Finds the xy point nearest a touch in 2D within the hit-test radius, using the render pass x and
 * y coordinates. It then applies that point to the hit result; the horizontal search comes from
 * NearestXPointProviderBase.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

public class NearestXyPointProvider extends NearestXPointProviderBase<XyRenderPassData> {

	public NearestXyPointProvider() {
		super(XyRenderPassData.class);
	}

	@Override
	public void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius) {
		final int pointIndex = HitTestUtil.findNearestXyIndex(currentRenderPassData.xCoords, currentRenderPassData.yCoords, currentRenderPassData.isCoordinatesSortedAscending(), x, y, hitTestRadius);
		HitTestUtil.applyNearestPoint(hitResult, x, y, hitTestRadius, currentRenderPassData, pointIndex);
	}

}
