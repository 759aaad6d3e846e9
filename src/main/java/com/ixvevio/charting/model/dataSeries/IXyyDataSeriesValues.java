package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

/**
 * The X values and the two Y columns of an Xyy (band) data series.
 */
public interface IXyyDataSeriesValues<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IXyDataSeriesValues<TX, TY> {
    /**
     * The second Y column; getYValues holds the first.
     */
    ISciList<TY> getY1Values();
}
