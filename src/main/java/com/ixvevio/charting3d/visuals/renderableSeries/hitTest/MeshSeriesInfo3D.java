/*
 * Resolves a mesh hit to its grid vertex. update copies the hit's x and z grid indices, looks up
 * that vertex's data values and world coordinates in the current GridXyzRenderPassData3D, and
 * stores them in the inherited hitVertex and hitVertexCoords; clear resets the indices.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.GridXyzRenderPassData3D;

public class MeshSeriesInfo3D<T extends ContourMeshRenderableSeries3DBase> extends SeriesInfo3D<T> {
	public int xIndex;
	public int zIndex;

	public MeshSeriesInfo3D(T renderableSeries) {
		super(renderableSeries);
	}

	@Override
	public void update(HitTestInfo3D hitInfo) {
		super.update(hitInfo);
		this.xIndex = hitInfo.xIndex;
		this.zIndex = hitInfo.zIndex;

		GridXyzRenderPassData3D renderPassDataTyped = (GridXyzRenderPassData3D) renderableSeries.getCurrentRenderPassData();
		// The render pass arrays hold countX vertices per z row, one row after another; with
		// countX 10, xIndex 3 and zIndex 2 the vertex id is 2*10+3 = 23.
		int vertexId = zIndex * renderPassDataTyped.countX + xIndex;

		double x = renderPassDataTyped.xValues.get(vertexId);
		double y = renderPassDataTyped.yValues.get(vertexId);
		double z = renderPassDataTyped.zValues.get(vertexId);

		hitVertex.assign(x, y, z);

		Vector3 worldDimensions = renderableSeries.getParentSurface().getWorldDimensions();
		float halfWidth = worldDimensions.getX() * 0.5f;
		float halfDepth = worldDimensions.getZ() * 0.5f;

		float xCoord = renderPassDataTyped.xCoords.get(vertexId) - halfWidth;
		float yCoord = renderPassDataTyped.yCoords.get(vertexId);
		float zCoord = renderPassDataTyped.zCoords.get(vertexId) - halfDepth;

		hitVertexCoords.assign(xCoord, yCoord, zCoord);
	}

	@Override
	public void clear() {
		super.clear();
		// -1 lies outside every valid grid index, so a cleared info points at no vertex.
		this.zIndex = -1;
		this.xIndex = -1;
	}
}
