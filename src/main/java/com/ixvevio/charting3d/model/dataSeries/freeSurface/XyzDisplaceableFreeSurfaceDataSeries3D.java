/*
 * Passes one type for all four type parameters and all four class arguments of
 * DisplaceableFreeSurfaceDataSeries3D, and fixes the two axis settings it overrides: propagation
 * is not absolute, and the displacement axis code is always 7.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

public abstract class XyzDisplaceableFreeSurfaceDataSeries3D<TXYZ extends Comparable<TXYZ>>
        extends DisplaceableFreeSurfaceDataSeries3D<TXYZ, TXYZ, TXYZ, TXYZ>
        implements IDisplaceableFreeSurfaceDataSeries3DValues<TXYZ, TXYZ, TXYZ> {

    protected XyzDisplaceableFreeSurfaceDataSeries3D(Class<TXYZ> xyzClass, int uSize, int vSize,
                                                     double minU, double maxU, double minV, double maxV) {
        super(xyzClass, xyzClass, xyzClass, xyzClass, uSize, vSize, minU, maxU, minV, maxV);
    }

    @Override
    public final boolean isAxesPropagationAbsolute() {
        return false;
    }

    @Override
    public final int getDisplacementAxis() {
        return 7;
    }
}
