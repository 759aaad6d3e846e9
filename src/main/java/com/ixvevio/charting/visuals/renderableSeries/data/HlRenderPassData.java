/*
 * Adds high and low columns to the X pass data and turns both into coordinates with the Y
 * calculator.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a series with a high and a low value per point.
 */
public class HlRenderPassData extends XSeriesRenderPassData {
    public final DoubleValues highValues = new DoubleValues();
    public final DoubleValues lowValues = new DoubleValues();
    public final FloatValues highCoords = new FloatValues();
    public final FloatValues lowCoords = new FloatValues();

    @Override
    protected void updateCoords(boolean isDataSortedAscending) {
        // The parent computes the X coordinates and their sort flag first.
        super.updateCoords(isDataSortedAscending);
        toCoordinates(getYCoordinateCalculator(), highValues, highCoords);
        toCoordinates(getYCoordinateCalculator(), lowValues, lowCoords);
    }

    @Override
    public void clear() {
        // The parent drops validity and the X arrays; the high and low values and coordinates are
        // cleared here.
        super.clear();
        highValues.clear();
        lowValues.clear();
        highCoords.clear();
        lowCoords.clear();
    }
}
