package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.numerics.math.IMath;

/**
 * The X and Y values of an Xy data series.
 */
public interface IXyDataSeriesValues<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IXDataSeriesValues<TX, TY> {
    ISciList<TY> getYValues();

    /**
     * Arithmetic for TY, as getXMath is for TX.
     */
    IMath<TY> getYMath();
}
