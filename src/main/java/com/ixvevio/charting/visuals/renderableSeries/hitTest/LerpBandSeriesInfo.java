/*
 * Refines band series hover info so that, in nearest-coordinate mode, both band lines are read at
 * the exact touched x rather than at a stored data point. The base BandSeriesInfo fills every
 * field first. This class then finds the render-pass points on either side of x and takes the step
 * value or the interpolated y and y1 in pixels. It stores them as screen points and converts them
 * back to data values through the axis calculators and the series' math.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.BandRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class LerpBandSeriesInfo extends BandSeriesInfo {

	public LerpBandSeriesInfo(FastBandRenderableSeries renderableSeries) {
		super(renderableSeries);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update(HitTestInfo hitInfo, boolean showNearestCoordinateMode) {
		// The base update runs first, so each early return below leaves the base values in place.
		super.update(hitInfo, showNearestCoordinateMode);

		if (!showNearestCoordinateMode) {
			return;
		}

		final IXyyDataSeriesValues dataSeries = (IXyyDataSeriesValues) renderableSeries.getDataSeries();
		final BandRenderPassData renderPassData = (BandRenderPassData) renderableSeries.getCurrentRenderPassData();

		// An empty hit, a missing render pass or a missing data series leaves the base result
		// unchanged.
		if (hitInfo.isEmpty() || renderPassData == null || dataSeries == null) {
			return;
		}

		final boolean isDigitalLine = renderPassData.isDigitalLine;
		final float x = hitInfo.hitTestPoint.x;
		final FloatValues xCoords = renderPassData.xCoords;
		final FloatValues yCoords = renderPassData.yCoords;
		final FloatValues y1Coords = renderPassData.y1Coords;
		final int dataSeriesIndex = hitInfo.pointSeriesIndex;
		
		// Both searches run over the current render pass pixel coordinates for the hit's series
		// index. If either search returns -1, the method stops and the base result stands.
		int indexLow = HitTestUtil.findLowerIndex(xCoords, yCoords, x, dataSeriesIndex, renderPassData.closeGaps);
		int indexHigh = HitTestUtil.findUpperIndex(xCoords, yCoords, x, dataSeriesIndex, renderPassData.closeGaps);

		if (indexLow == -1 || indexHigh == -1) {
			return;
		}

		float nearestY;
		float nearestY1;

		if (isDigitalLine) {
			// a step line keeps the value of the earlier point
			if (indexHigh > indexLow) {
				// With low 3 and high 4, the values at index 3 are used; when both indices are
				// equal, either branch reads the same point.
				nearestY = yCoords.get(indexLow);
				nearestY1 = y1Coords.get(indexLow);
			}
			else {
				nearestY = yCoords.get(indexHigh);
				nearestY1 = y1Coords.get(indexHigh);
			}
		} 
		else {
			float lowerX = xCoords.get(indexLow);
			float upperX = xCoords.get(indexHigh);
			nearestY = HitTestUtil.interpolate(x, lowerX, yCoords.get(indexLow), upperX, yCoords.get(indexHigh));
			nearestY1 = HitTestUtil.interpolate(x, lowerX, y1Coords.get(indexLow), upperX, y1Coords.get(indexHigh));
		}

		// A vertical chart stores the derived value as the first component and the touched x as
		// the second.
		if (renderPassData.isVerticalChart()) {
			xyCoordinate.set(nearestY, x);
			xy1Coordinate.set(nearestY1, x);
		}
		else {
			xyCoordinate.set(x, nearestY);
			xy1Coordinate.set(x, nearestY1);
		}

		final ICoordinateCalculator xAxisCalc = renderPassData.getXCoordinateCalculator();
		final ICoordinateCalculator yAxisCalc = renderPassData.getYCoordinateCalculator();

		// Pixel values are turned back into data values, and y and y1 share the one y calculator.
		final double nearestDataX = xAxisCalc.getDataValue(x);
		final double nearestDataY = yAxisCalc.getDataValue(nearestY);
		final double nearestDataY1 = yAxisCalc.getDataValue(nearestY1);

		// fromDouble converts the doubles into the data series' own x and y types, and the casts
		// expect those types to be Comparable.
		this.xValue = (Comparable<?>) dataSeries.getXMath().fromDouble(nearestDataX);
		this.yValue = (Comparable<?>) dataSeries.getYMath().fromDouble(nearestDataY);
		this.y1Value = (Comparable<?>) dataSeries.getYMath().fromDouble(nearestDataY1);
	}
}
