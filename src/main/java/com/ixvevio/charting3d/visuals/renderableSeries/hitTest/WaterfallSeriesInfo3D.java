/*
 * Turns a waterfall hit into the vertex it names. update stores the hit's x and z indices, reads
 * the matching X, Y and Z values when the data series offers waterfall values, and maps them
 * through the render pass coordinate calculators into world coordinates. Unlike the mesh and XYZ
 * infos, it recomputes coordinates from data values instead of reading stored coordinate arrays.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting3d.common.math.DoublePoint3D;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.model.dataSeries.waterfall.IWaterfallDataSeries3DValues;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.waterfall.WaterfallRenderableSeries3D;
import com.ixvevio.core.utility.Guard;

public class WaterfallSeriesInfo3D extends SeriesInfo3D<WaterfallRenderableSeries3D> {

	public int xIndex;
	public int zIndex;

	public WaterfallSeriesInfo3D(WaterfallRenderableSeries3D renderableSeries) {
		super(renderableSeries);
	}

	@Override
	public void update(HitTestInfo3D hitInfo) {

		super.update(hitInfo);

		xIndex = hitInfo.xIndex;
		zIndex = hitInfo.zIndex;

		// If waterfallData comes back null, hitVertex and hitVertexCoords keep their earlier
		// values; only the series fields and indices change.
		IWaterfallDataSeries3DValues<?, ?, ?> waterfallData = Guard.as(renderableSeries.getDataSeries(),
				IWaterfallDataSeries3DValues.class);
		
		if (waterfallData != null) {
			assignHitVertex(hitVertex, waterfallData, xIndex, zIndex);
			
			// World coordinates come from the render pass calculators, shifted by half the world
			// width and depth to match the centred world, as in the mesh and XYZ series infos.
			ISeriesRenderPassData3D renderPassData = renderableSeries.getCurrentRenderPassData();
			ICoordinateCalculator xCoordinateCalculator = renderPassData.getXCoordinateCalculator();
			ICoordinateCalculator yCoordinateCalculator = renderPassData.getYCoordinateCalculator();
			ICoordinateCalculator zCoordinateCalculator = renderPassData.getZCoordinateCalculator();
			Vector3 worldDimensions = renderableSeries.getParentSurface().getWorldDimensions();

			float xCoord = xCoordinateCalculator.getCoordinate(hitVertex.x) - worldDimensions.getX() * 0.5f;
			float yCoord = yCoordinateCalculator.getCoordinate(hitVertex.y);
			float zCoord = zCoordinateCalculator.getCoordinate(hitVertex.z) - worldDimensions.getZ() * 0.5f;

			hitVertexCoords.assign(xCoord, yCoord, zCoord);
		}
	}
	
	/**
	 * Binds the wildcard types to TX, TY and TZ so each value goes through its own axis math to a
	 * double; Y is indexed by both x and z, while X depends only on xIndex and Z only on zIndex.
	 */
	private static <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> void assignHitVertex(
			DoublePoint3D vertex, IWaterfallDataSeries3DValues<TX, TY, TZ> waterfallData, int xIndex, int zIndex) {
		TX x = waterfallData.getXValueAt(xIndex);
		TY y = waterfallData.getYValueAt(xIndex, zIndex);
		TZ z = waterfallData.getZValueAt(zIndex);
		vertex.assign(waterfallData.getXMath().toDouble(x), 
				waterfallData.getYMath().toDouble(y),
				waterfallData.getZMath().toDouble(z));
	}
}
