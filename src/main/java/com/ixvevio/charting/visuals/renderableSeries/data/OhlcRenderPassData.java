/*
 * Extends the high/low pass data with open and close columns, converted with the same Y calculator
 * so all four prices share one pixel scale.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of OHLC bars or candles: open and close besides high and low, and the bar width.
 */
public class OhlcRenderPassData extends HlRenderPassData {
    public final DoubleValues openValues = new DoubleValues();
    public final DoubleValues closeValues = new DoubleValues();
    public final FloatValues openCoords = new FloatValues();
    public final FloatValues closeCoords = new FloatValues();
    /**
     * Neither updateCoords nor clear touches this, so it keeps its value across passes until it is
     * set again.
     */
    public float dataPointWidthPx;

    @Override
    protected void updateCoords(boolean isDataSortedAscending) {
        // The parent chain computes X, high and low coordinates before open and close are
        // converted.
        super.updateCoords(isDataSortedAscending);
        toCoordinates(getYCoordinateCalculator(), openValues, openCoords);
        toCoordinates(getYCoordinateCalculator(), closeValues, closeCoords);
    }

    @Override
    public void clear() {
        super.clear();
        openValues.clear();
        closeValues.clear();
        openCoords.clear();
        closeCoords.clear();
    }
}
