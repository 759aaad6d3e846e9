/*
 * Refines xy series hover info so that, in nearest-coordinate mode, the reported point lies on the
 * line at the exact touched x. The base XySeriesInfo fills the fields first. This class then
 * locates the render-pass points bracketing x and takes either the step value or the interpolated
 * y in pixels. It stores the screen point and converts both pixel values back to data values
 * through the axis calculators and the series' x and y math.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.Guard;

public class LerpXySeriesInfo extends XySeriesInfo<XyRenderableSeriesBase> {

	public LerpXySeriesInfo(XyRenderableSeriesBase renderableSeries) {
		super(renderableSeries);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update(HitTestInfo hitInfo, boolean showNearestCoordinateMode) {
		// Running the base update first means every early return below still leaves a complete
		// base result.
		super.update(hitInfo, showNearestCoordinateMode);

		if (!showNearestCoordinateMode) {
			return;
		}

		final IXyDataSeriesValues dataSeries = (IXyDataSeriesValues) renderableSeries.getDataSeries();
		// Guard.as is used instead of a plain cast, and the null check below also covers what it
		// returns.
		final LineRenderPassData renderPassData = Guard.as(renderableSeries.getCurrentRenderPassData(), LineRenderPassData.class);

		if (hitInfo.isEmpty() || renderPassData == null || dataSeries == null) {
			return;
		}

		final boolean isDigitalLine = renderPassData.isDigitalLine;
		final float x = hitInfo.hitTestPoint.x;
		final FloatValues xCoords = renderPassData.xCoords;
		final FloatValues yCoords = renderPassData.yCoords;
		final int dataSeriesIndex = hitInfo.pointSeriesIndex;
		
		// The lookup uses pixel coordinates and the hit's series index. A -1 from either side ends
		// the refinement.
		int indexLow = HitTestUtil.findLowerIndex(xCoords, yCoords, x, dataSeriesIndex, renderPassData.closeGaps);
        int indexHigh = HitTestUtil.findUpperIndex(xCoords, yCoords, x, dataSeriesIndex, renderPassData.closeGaps);

		if (indexLow == -1 || indexHigh == -1) {
			return;
		}

		final float nearestY;

		// Example: with indices 5 and 6 around x, the y at index 5 is used; if the upper index is
		// not greater, the upper point's y is used.
		if (isDigitalLine) {
			// a step line keeps the value of the earlier point
			nearestY = indexHigh > indexLow ? yCoords.get(indexLow) : yCoords.get(indexHigh);
		} 
		else {
			nearestY = HitTestUtil.interpolate(x, xCoords.get(indexLow), yCoords.get(indexLow), xCoords.get(indexHigh), yCoords.get(indexHigh));
		}

		// On a vertical chart the derived value goes in the first slot and x in the second.
		if (renderPassData.isVerticalChart()) {
			xyCoordinate.set(nearestY, x);
		}
		else {
			xyCoordinate.set(x, nearestY);
		}

		final ICoordinateCalculator xAxisCalc = renderPassData.getXCoordinateCalculator();
		final ICoordinateCalculator yAxisCalc = renderPassData.getYCoordinateCalculator();

		final double nearestDataX = xAxisCalc.getDataValue(x);
		final double nearestDataY = yAxisCalc.getDataValue(nearestY);

		// fromDouble maps the doubles back into the data series' x and y types for display.
		this.xValue = (Comparable<?>) dataSeries.getXMath().fromDouble(nearestDataX);
		this.yValue = (Comparable<?>) dataSeries.getYMath().fromDouble(nearestDataY);
	}
}
