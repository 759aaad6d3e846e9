package com.ixvevio.charting3d.model.dataSeries.xyz;

import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.core.model.DoubleValues;

/**
 * A 3D data series whose points can be read as X, Y and Z double lists.
 */
public interface IXyzDataSeries3DValues<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IDataSeries3D<TX, TY, TZ> {
    /**
     * Fills the three lists with the points' values as doubles, one entry per point in each list.
     */
    void toXyzDoubleValues(DoubleValues xValues, DoubleValues yValues, DoubleValues zValues);
}
