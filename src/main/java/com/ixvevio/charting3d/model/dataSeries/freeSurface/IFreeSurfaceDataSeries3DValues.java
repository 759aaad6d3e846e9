package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.charting3d.model.dataSeries.xyz.IXyzDataSeries3DValues;

/**
 * A parametric surface of uSize by vSize points, moved by an offset.
 */
public interface IFreeSurfaceDataSeries3DValues<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IXyzDataSeries3DValues<TX, TY, TZ> {
    /**
     * The surface holds uSize times vSize points; for example, 10 by 20 gives 200.
     */
    int getUSize();

    int getVSize();

    TX getOffsetX();

    TY getOffsetY();

    TZ getOffsetZ();
}
