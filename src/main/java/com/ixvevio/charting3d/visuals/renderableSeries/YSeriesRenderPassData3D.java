/*
 * Holds the y values and y coordinates that every value-based render pass data shares. Its y value
 * count defines the point count used for validity and coordinate conversion.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public abstract class YSeriesRenderPassData3D extends SeriesRenderPassData3D {
    public final DoubleValues yValues = new DoubleValues();
    public final FloatValues yCoords = new FloatValues();
    
    @Override
    protected void updateCoords(int pointsCount) {
        // The y coordinate array is sized to the point count before its backing array is filled by
        // the calculator.
        yCoords.setSize(pointsCount);
        yCoordCalc.getCoordinates(yValues.getItemsArray(), yCoords.getItemsArray(), pointsCount);
    }

    @Override
    public void clear() {
        super.clear();
        yValues.clear();
        yCoords.clear();
    }

    @Override
    public void dispose() {
        super.dispose();
        yValues.disposeItems();
        yCoords.disposeItems();
    }

    @Override
    public final int getPointsCount() {
        // The point count is the number of y values alone, so an empty yValues marks the whole
        // pass as invalid.
        return yValues.size();
    }

}
