package com.ixvevio.charting.model.dataSeries;

/**
 * Reads a uniform heatmap's cells: the X and Y of a column and row, and the Z of a cell.
 */
public interface IUniformHeatmapDataSeriesValues<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> {
    TX getXValueAt(int sliceX);

    TY getYValueAt(int sliceY);

    TZ getZValueAt(int sliceX, int sliceY);

    /**
     * The column of a flat cell index.
     */
    int getXIndex(int zIndex);

    /**
     * The row of a flat cell index.
     */
    int getYIndex(int zIndex);

    /**
     * Flat cell index of a column and row, the counterpart of getXIndex and getYIndex.
     */
    int getZIndex(int sliceX, int sliceY);
}
