package com.ixvevio.charting.model.dataSeries;

/**
 * The kind of values a data series holds.
 */
public enum DataSeriesType {
    /**
     * The value layouts a series reports through getDataSeriesType.
     */
    Xy,
    Xyy,
    Xyz,
    Ohlc,
    Hl,
    Heatmap
}
