package com.ixvevio.charting3d.model.dataSeries.grid;

/**
 * A grid whose X and Z values are start + step * index.
 */
public interface IUniformGridDataSeries3DValues<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IGridDataSeries3DValues<TX, TY, TZ> {
    TX getStartX();

    TX getStepX();

    TZ getStartZ();

    TZ getStepZ();

    /**
     * Start plus step times index; for example, start 2 and step 0.5 give 2 + 0.5 * 4 = 4 at index
     * 4.
     */
    TX getXValueAt(int xIndex);

    TZ getZValueAt(int zIndex);
}
