/*
 * Finds the column nearest a touch in 2D, passing the zero-line pixel coordinate along with the x
 * and y coordinates and sort order. It then applies the index to the hit result; the horizontal
 * search comes from NearestXPointProviderBase.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;

public class NearestColumnPointProvider extends NearestXPointProviderBase<ColumnRenderPassData> {

	public NearestColumnPointProvider() {
		super(ColumnRenderPassData.class);
	}

	@Override
	public void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius) {
		int pointIndex = HitTestUtil.findNearestColumnIndex(currentRenderPassData.xCoords, currentRenderPassData.yCoords, currentRenderPassData.zeroLineCoord, currentRenderPassData.isCoordinatesSortedAscending(), x, y,  hitTestRadius);
		HitTestUtil.applyNearestPoint(hitResult, x, y, hitTestRadius, currentRenderPassData, pointIndex);
	}
}
