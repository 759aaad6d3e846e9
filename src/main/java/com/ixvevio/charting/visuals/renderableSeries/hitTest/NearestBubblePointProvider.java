/*
 * Finds the bubble nearest a touch in 2D from the render pass x, y and z coordinates and sort
 * order, then writes it into the hit result through HitTestUtil.applyNearestPoint. The horizontal
 * search comes from NearestXPointProviderBase.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.BubbleRenderPassData;

public class NearestBubblePointProvider extends NearestXPointProviderBase<BubbleRenderPassData> {

	public NearestBubblePointProvider() {
		super(BubbleRenderPassData.class);
	}

	@Override
	public void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius) {
		int pointIndex = HitTestUtil.findNearestBubbleIndex(currentRenderPassData.xCoords, 
				currentRenderPassData.yCoords, currentRenderPassData.zCoords, currentRenderPassData.isCoordinatesSortedAscending(), x, y, hitTestRadius);
		HitTestUtil.applyNearestPoint(hitResult, x, y,hitTestRadius, currentRenderPassData, pointIndex);
	}
}
