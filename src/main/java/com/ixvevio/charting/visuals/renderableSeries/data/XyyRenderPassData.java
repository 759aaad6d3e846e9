/*
 * Adds a second Y column, converted with the same Y calculator as the first so both lines of the
 * band share one pixel scale.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a series with two Y columns (a band).
 */
public class XyyRenderPassData extends XyRenderPassData {
    public final DoubleValues y1Values = new DoubleValues();
    public final FloatValues y1Coords = new FloatValues();

    @Override
    protected void updateCoords(boolean isDataSortedAscending) {
        // The parent converts X and the first Y before the second Y.
        super.updateCoords(isDataSortedAscending);
        toCoordinates(getYCoordinateCalculator(), y1Values, y1Coords);
    }

    @Override
    public void clear() {
        super.clear();
        y1Values.clear();
        y1Coords.clear();
    }
}
