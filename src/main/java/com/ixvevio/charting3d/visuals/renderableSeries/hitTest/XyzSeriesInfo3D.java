/*
 * Resolves an XYZ series hit by point index. update takes the vertex id from the hit, reads that
 * point's data values and world coordinates from the current XyzRenderPassData3D, and stores them
 * in hitVertex and hitVertexCoords.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderableSeries3DBase;

public class XyzSeriesInfo3D<T extends XyzRenderableSeries3DBase> extends SeriesInfo3D<T> {

	public int vertexId;

	public XyzSeriesInfo3D(T renderableSeries) {
		super(renderableSeries);
	}

	@Override
	public void update(HitTestInfo3D hitInfo) {

		super.update(hitInfo);

		this.vertexId = hitInfo.vertexId;

		// exact coordinates in data units (as from data series)
		XyzRenderPassData3D renderPassDataTyped = (XyzRenderPassData3D) renderableSeries.getCurrentRenderPassData();

		double x = renderPassDataTyped.xValues.get(vertexId);
		double y = renderPassDataTyped.yValues.get(vertexId);
		double z = renderPassDataTyped.zValues.get(vertexId);

		hitVertex.assign(x, y, z);

		Vector3 worldDimensions = renderableSeries.getParentSurface().getWorldDimensions();
		// Subtracting half the world width and depth centres x and z on the origin; with a width
		// of 200, a stored x of 50 becomes -50, and y is not shifted.
		float halfWidth = worldDimensions.getX() * 0.5f;
		float halfDepth = worldDimensions.getZ() * 0.5f;

		// world coordinates
		float xCoord = renderPassDataTyped.xCoords.get(vertexId) - halfWidth;
		float yCoord = renderPassDataTyped.yCoords.get(vertexId);
		float zCoord = renderPassDataTyped.zCoords.get(vertexId) - halfDepth;

		hitVertexCoords.assign(xCoord, yCoord, zCoord);
	}
}
