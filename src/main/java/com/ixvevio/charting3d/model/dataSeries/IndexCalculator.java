/*
 * Converts between flat indices and (u, v) cells in row-major order with u varying fastest; for
 * example, with uSize 4, index 9 is u 1, v 2, and getIndex(1, 2) returns 9.
 */
package com.ixvevio.charting3d.model.dataSeries;

public class IndexCalculator
{
    public final int vSize;
    public final int uSize;
    public final int size;

    public IndexCalculator(int uSize, int vSize)
    {
        this.vSize = vSize;
        this.uSize = uSize;
        this.size = uSize * vSize;
    }

    public final int getVIndex(int index)
    {
        return index / uSize;
    }

    public final int getUIndex(int index)
    {
        return index % uSize;
    }

    public final int getIndex(int uIndex, int vIndex)
    {
        return vIndex * uSize + uIndex;
    }
}
