package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.data.model.IDoubleValuesProvider;

/**
 * A free surface whose points are displaced along an axis by per-point values.
 */
public interface IDisplaceableFreeSurfaceDataSeries3DValues<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IFreeSurfaceDataSeries3DValues<TX, TY, TZ> {
    /**
     * One displacement value per surface point, used along the axis that getDisplacementAxis
     * returns.
     */
    IDoubleValuesProvider getDisplacementValues();

    int getDisplacementAxis();

    boolean isAxesPropagationAbsolute();
}
