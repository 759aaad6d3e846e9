/*
 * Waterfall series that adds no behaviour of its own. Its constructor passes the element classes
 * and the x and z grid sizes straight to the uniform grid series, which holds the data.
 */
package com.ixvevio.charting3d.model.dataSeries.waterfall;

import com.ixvevio.charting3d.model.dataSeries.grid.UniformGridDataSeries3D;

public class WaterfallDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends UniformGridDataSeries3D<TX, TY, TZ> implements IWaterfallDataSeries3DValues<TX, TY, TZ> {

    public WaterfallDataSeries3D(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass, int xSize, int zSize) {
        super(xClass, yClass, zClass, xSize, zSize);
    }
}
