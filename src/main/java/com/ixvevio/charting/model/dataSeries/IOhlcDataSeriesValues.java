package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.IDataDistributionProvider;
import com.ixvevio.data.model.ISciList;

/**
 * The X values and the open, high, low and close columns of an OHLC data series.
 */
public interface IOhlcDataSeriesValues<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IXDataSeriesValues<TX, TY>,
        IDataDistributionProvider {
    /**
     * Class tokens give the value types at runtime, where generic parameters are erased.
     */
    Class<TX> getXType();

    Class<TY> getYType();

    ISciList<TY> getOpenValues();

    ISciList<TY> getHighValues();

    ISciList<TY> getLowValues();

    ISciList<TY> getCloseValues();
}
