/*
 * Supplies the horizontal nearest-point lookup for render pass data with x coordinates and leaves
 * the 2D search to subclasses. Only x is searched, so y never affects which point is chosen.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public abstract class NearestXPointProviderBase<T extends XSeriesRenderPassData> extends NearestPointProviderBase<T> {

	protected NearestXPointProviderBase(Class<T> renderPassDataType) {
		super(renderPassDataType);
	}

	@Override
	public void setNearestHorizontalPointResult(HitTestInfo hitResult, float x, float y) {
		final FloatValues xCoords = currentRenderPassData.xCoords;
		// The search covers indices 0 to size of the items array and uses the render pass sort
		// flag. The radius passed on is 0.
		final int pointIndex = SciListUtil
				.instance()
				.findIndex(xCoords.getItemsArray(), 0, xCoords.size(), currentRenderPassData.isCoordinatesSortedAscending(), x, SearchMode.Nearest);
		HitTestUtil.applyNearestPoint(hitResult, x, y, 0, currentRenderPassData, pointIndex);
	}
}
