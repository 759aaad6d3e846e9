/*
 * Maps a touch on a uniform heatmap to a single cell. The 2D and horizontal lookups share one
 * routine that converts the pixel position to data values and ignores positions outside the
 * start-to-end range on either axis. The routine then derives the column and row from the fixed
 * steps and writes the flat cell index into the hit result.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.UniformHeatmapRenderPassData;

public class NearestUniformHeatmapPointProvider extends NearestPointProviderBase<UniformHeatmapRenderPassData> {

	public NearestUniformHeatmapPointProvider() {
		super(UniformHeatmapRenderPassData.class);
	}

	@Override
	public void setNearestPoint2D(HitTestInfo hitResult, float x, float y, float hitTestRadius) {
		updateHeatmapHit(hitResult, x, y, currentRenderPassData);
	}

	@Override
	public void setNearestHorizontalPointResult(HitTestInfo hitResult, float x, float y) {
		updateHeatmapHit(hitResult, x, y, currentRenderPassData);
	}

	private static void updateHeatmapHit(HitTestInfo hitResult, float x, float y, UniformHeatmapRenderPassData renderPassData) {
		ICoordinateCalculator xCalc = renderPassData.getXCoordinateCalculator();
		ICoordinateCalculator yCalc = renderPassData.getYCoordinateCalculator();

		double dataX = xCalc.getDataValue(x);
		double dataY = yCalc.getDataValue(y);

		// An out-of-range touch returns without calling set, so hitResult keeps whatever it held
		// before.
		if (dataX < renderPassData.xStart || dataY < renderPassData.yStart) {
			return;
		}

		if (dataX > renderPassData.xEnd || dataY > renderPassData.yEnd) {
			return;
		}

		// Example: xStart 0, xStep 2 and dataX 5 give column 2; yStart 10, yStep 1 and dataY 13.5
		// give row 3; with xSize 4 the flat index is 2 + 3 * 4 = 14.
		int xIndex = cellIndex(dataX, renderPassData.xStart, renderPassData.xStep);
		int yIndex = cellIndex(dataY, renderPassData.yStart, renderPassData.yStep);

		// cells are stored row by row
		int index = xIndex + yIndex * renderPassData.xSize;

		// On a vertical chart the pixel x and y are swapped before they are stored.
		if (renderPassData.isVerticalChart()){
			hitResult.set(y, x, 0, index, -1);
		} else {
			hitResult.set(x, y, 0, index, -1);
		}
	}

	private static int cellIndex(double value, double min, double delta) {
		// The int cast truncates toward zero, so (5 - 0) / 2 = 2.5 becomes 2.
		return (int) ((value - min) / delta);
	}
}
