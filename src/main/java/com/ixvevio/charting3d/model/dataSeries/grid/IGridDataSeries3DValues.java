/*
 * Exposes a grid series as its sizes along X and Z, one double provider for each axis, and a typed
 * Y lookup addressed by separate X and Z indices.
 */
package com.ixvevio.charting3d.model.dataSeries.grid;

import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.data.model.IDoubleValuesProvider;

/**
 * A grid of xSize by zSize Y values.
 */
public interface IGridDataSeries3DValues<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IDataSeries3D<TX, TY, TZ> {
    int getXSize();

    int getZSize();

    IDoubleValuesProvider getXValues();

    IDoubleValuesProvider getYValues();

    IDoubleValuesProvider getZValues();

    TY getYValueAt(int xIndex, int zIndex);
}
