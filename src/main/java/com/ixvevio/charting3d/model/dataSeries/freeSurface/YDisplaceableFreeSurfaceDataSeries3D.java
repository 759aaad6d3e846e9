/*
 * Reuses the Y type as the fourth type parameter of the displaceable base by passing yClass twice,
 * and reports absolute axes propagation with a fixed displacement axis code of 2;
 * PolarDataSeries3D extends it.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

public abstract class YDisplaceableFreeSurfaceDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends DisplaceableFreeSurfaceDataSeries3D<TX, TY, TZ, TY>
        implements IDisplaceableFreeSurfaceDataSeries3DValues<TX, TY, TZ> {

    protected YDisplaceableFreeSurfaceDataSeries3D(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass,
                                                   int uSize, int vSize, double minU, double maxU, double minV, double maxV) {
        super(xClass, yClass, zClass, yClass, uSize, vSize, minU, maxU, minV, maxV);
    }

    @Override
    public final boolean isAxesPropagationAbsolute() {
        return true;
    }

    @Override
    public final int getDisplacementAxis() {
        return 2;
    }
}
