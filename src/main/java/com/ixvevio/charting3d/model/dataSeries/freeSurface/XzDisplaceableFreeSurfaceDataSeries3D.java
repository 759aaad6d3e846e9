/*
 * Binds X, Z and the fourth type parameter of the displaceable base to one type while Y keeps its
 * own, passing xzClass for three of the four class arguments; it reports non-absolute axes
 * propagation and a fixed displacement axis code of 5.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

public abstract class XzDisplaceableFreeSurfaceDataSeries3D<TXZ extends Comparable<TXZ>, TY extends Comparable<TY>>
        extends DisplaceableFreeSurfaceDataSeries3D<TXZ, TY, TXZ, TXZ>
        implements IDisplaceableFreeSurfaceDataSeries3DValues<TXZ, TY, TXZ> {

    protected XzDisplaceableFreeSurfaceDataSeries3D(Class<TXZ> xzClass, Class<TY> yClass,
                                                    int uSize, int vSize, double minU, double maxU, double minV, double maxV) {
        super(xzClass, yClass, xzClass, xzClass, uSize, vSize, minU, maxU, minV, maxV);
    }

    @Override
    public final boolean isAxesPropagationAbsolute() {
        return false;
    }

    @Override
    public final int getDisplacementAxis() {
        return 5;
    }
}
