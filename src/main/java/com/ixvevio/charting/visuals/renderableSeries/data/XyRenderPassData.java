/*
 * Adds one Y column, converted with the Y calculator after the parent has computed the X
 * coordinates and their sort flag.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a series with one Y column.
 */
public class XyRenderPassData extends XSeriesRenderPassData {
    public final DoubleValues yValues = new DoubleValues();
    public final FloatValues yCoords = new FloatValues();

    @Override
    protected void updateCoords(boolean isDataSortedAscending) {
        super.updateCoords(isDataSortedAscending);
        toCoordinates(getYCoordinateCalculator(), yValues, yCoords);
    }

    @Override
    public void clear() {
        // The parent clears validity and the X arrays; the Y values and coordinates are cleared
        // here.
        super.clear();
        yValues.clear();
        yCoords.clear();
    }
}
