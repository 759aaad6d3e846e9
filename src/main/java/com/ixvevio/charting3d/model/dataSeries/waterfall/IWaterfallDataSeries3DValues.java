package com.ixvevio.charting3d.model.dataSeries.waterfall;

import com.ixvevio.charting3d.model.dataSeries.grid.IUniformGridDataSeries3DValues;

/**
 * A waterfall: a uniform grid read as slices along Z.
 */
public interface IWaterfallDataSeries3DValues<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IUniformGridDataSeries3DValues<TX, TY, TZ> {
}
