package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.numerics.math.IMath;

/**
 * The X values of a data series and the arithmetic for their type.
 */
public interface IXDataSeriesValues<TX extends Comparable<TX>, TY extends Comparable<TY>> {
    ISmartList<TX> getXValues();

    /**
     * Arithmetic for TX, which generic code can't do on the type itself.
     */
    IMath<TX> getXMath();
}
