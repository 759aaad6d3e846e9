package com.ixvevio.charting3d.model.dataSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;

/**
 * A data series of a 3D chart: X, Y and Z values with their types and ranges.
 */
public interface IDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IDataSeriesCore {
    /**
     * Lock shared by the readers and writers of this series.
     */
    IReadWriteLock getLock();

    Class<TX> getXType();

    Class<TY> getYType();

    Class<TZ> getZType();

    IMath<TX> getXMath();

    IMath<TY> getYMath();

    IMath<TZ> getZMath();

    /**
     * Current X range; each call may recompute it from the data.
     */
    IRange<TX> getXRange();

    IRange<TY> getYRange();

    IRange<TZ> getZRange();
}
