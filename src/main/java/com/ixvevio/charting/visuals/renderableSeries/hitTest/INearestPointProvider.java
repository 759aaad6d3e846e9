/*
 * Attachable contract that writes the nearest data point for a touch position into a HitTestInfo,
 * either horizontally or in 2D within a radius.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.framework.IAttachable;

public interface INearestPointProvider extends IAttachable {

	void setNearestHorizontalPointResult(HitTestInfo hitResult, float x, float y);
	
	void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius);
}
