/*
 * Finds the stacked column nearest a touch in 2D from the column y coordinates together with
 * prevSeriesYCoords. It then applies the index to the hit result; the horizontal search comes from
 * NearestXPointProviderBase.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;

public class NearestStackedColumnPointProvider extends NearestXPointProviderBase<StackedColumnRenderPassData> {

	public NearestStackedColumnPointProvider() {
		super(StackedColumnRenderPassData.class);
	}

	@Override
	public void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius) {
		int pointIndex = HitTestUtil.findNearestStackedColumnIndex(currentRenderPassData.xCoords, currentRenderPassData.yCoords, currentRenderPassData.prevSeriesYCoords, currentRenderPassData.isCoordinatesSortedAscending(), x, y, hitTestRadius);
		HitTestUtil.applyNearestPoint(hitResult, x, y, hitTestRadius, currentRenderPassData, pointIndex);
	}
}
