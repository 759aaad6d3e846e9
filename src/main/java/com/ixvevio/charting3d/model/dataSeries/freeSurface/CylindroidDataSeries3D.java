/*
 * Models a displaceable cylinder-like surface with separate X and Z scales (A and B) and a Y scale
 * (H). The parameter u sweeps around the Y axis, and v sets the height through cos(v). Each setter
 * changes a scale, marks the cached coordinates dirty and raises a change notification. The cached
 * X, Y and Z arrays are built from the scales alone, while the X and Z range methods add each
 * cell's displacement to the scale.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.IRange;

public class CylindroidDataSeries3D<TXZ extends Comparable<TXZ>, TY extends Comparable<TY>> extends XzDisplaceableFreeSurfaceDataSeries3D<TXZ, TY>
{
    private TXZ xScale;
    private TXZ zScale;
    private TY yScale;

    public CylindroidDataSeries3D(Class<TXZ> xzType, Class<TY> yType, int uSize, int vSize)
    {
        this(xzType, yType, uSize, vSize, 0, 6.283185307179586, 0, Math.PI);
    }

    public CylindroidDataSeries3D(Class<TXZ> xzType, Class<TY> yType, int uSize, int vSize, double uMin, double uMax, double vMin, double vMax)
    {
        super(xzType, yType, uSize, vSize, uMin, uMax, vMin, vMax);

        // Every scale starts at 1, converted into its axis type through fromDouble.
        xScale = xMath.fromDouble(1);
        zScale = zMath.fromDouble(1);
        yScale = yMath.fromDouble(1);
    }

    public final void setA(TXZ a)
    {
        // Setting an equal value returns early, so no dirty flag or notification is raised.
        if (xMath.compare(xScale, a) == 0)
        {
            return;
        }

        this.xScale = a;
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(5);
    }

    public final TXZ getA()
    {
        return xScale;
    }

    public final void setB(TXZ b)
    {
        if (zMath.compare(zScale, b) == 0)
        {
            return;
        }

        this.zScale = b;
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(5);
    }

    public final TXZ getB()
    {
        return zScale;
    }

    public final void setH(TY h)
    {
        if (yMath.compare(yScale, h) == 0)
        {
            return;
        }

        this.yScale = h;
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(7);
    }

    public final TY getH()
    {
        return yScale;
    }

    @Override
    protected void updateXRange(IRange<TXZ> xRange)
    {
        int size = indexCalculator.size;
        // vFinal is sin(π/2), which equals 1, so it leaves every product unchanged.
        double vFinal = Math.sin(0.5 * Math.PI);

        // Starting min at the type's maximum and max at the type's minimum lets the first cell set
        // both. With an empty grid, the range stays inverted.
        TXZ minX = xMath.getMaxValue();
        TXZ maxX = xMath.getMinValue();

        for (int i = 0; i < size; i++)
        {
            int uIndex = indexCalculator.getUIndex(i);
            int vIndex = indexCalculator.getVIndex(i);

            double uDiv = indexCalculator.getU(uIndex);
            TXZ r = displacementMap.get(uIndex, vIndex);
            // The radius is A plus the cell's displacement, projected by cos(u). For example, A 1,
            // displacement 0.5 and u 0 give X 1.5.
            TXZ rScale = xMath.mult(xMath.add(xScale, r), Math.cos(uDiv) * vFinal);

            minX = xMath.min(minX, rScale);
            maxX = xMath.max(maxX, rScale);
        }

        xRange.setMinMax(minX, maxX);
    }

    @Override
    protected void updateYRange(IRange<TY> yRange)
    {
        int size = indexCalculator.size;
        // Y is computed in doubles and set through setMinMaxDouble, while X and Z stay in the axis
        // type. -Double.MAX_VALUE is used for the max start because Double.MIN_VALUE is the
        // smallest positive double, not the lowest.
        double yMin = Double.MAX_VALUE;
        double yMax = -Double.MAX_VALUE;
        double hVal = yMath.toDouble(yScale);

        for (int i = 0; i < size; i++)
        {
            int vIndex = indexCalculator.getVIndex(i);

            double vDiv = indexCalculator.getV(vIndex);
            // Y depends only on v, so every u in one row gives the same value. For v 0 and v π,
            // cos gives H and -H.
            double yVal = Math.cos(vDiv) * hVal;

            yMin = Math.min(yMin, yVal);
            yMax = Math.max(yMax, yVal);
        }

        yRange.setMinMaxDouble(yMin, yMax);
    }

    @Override
    protected void updateZRange(IRange<TXZ> zRange)
    {
        int size = indexCalculator.size;
        double vFinal = Math.sin(0.5 * Math.PI);

        TXZ minZ = zMath.getMaxValue();
        TXZ maxZ = zMath.getMinValue();

        for (int i = 0; i < size; i++)
        {
            int uIndex = indexCalculator.getUIndex(i);
            int vIndex = indexCalculator.getVIndex(i);

            double uDiv = indexCalculator.getU(uIndex);
            TXZ r = displacementMap.get(uIndex, vIndex);
            // Same as X but with B and sin(u). For example, u π/2 gives the full B plus
            // displacement.
            TXZ rScale = zMath.mult(zMath.add(zScale, r), Math.sin(uDiv) * vFinal);

            minZ = zMath.min(minZ, rScale);
            maxZ = zMath.max(maxZ, rScale);
        }

        zRange.setMinMax(minZ, maxZ);
    }

    @Override
    protected void internalUpdateXyzCachedValues(DoubleValues cachedXValues, DoubleValues cachedYValues, DoubleValues cachedZValues)
    {
        int size = indexCalculator.size;

        // The scales are converted to doubles once before the loop rather than once per cell.
        double aVal = xMath.toDouble(xScale);
        double bVal = zMath.toDouble(zScale);
        double hVal = yMath.toDouble(yScale);

        double vFinal = Math.sin(0.5 * Math.PI);

        cachedXValues.setSize(size);
        cachedYValues.setSize(size);
        cachedZValues.setSize(size);

        final double[] xItems = cachedXValues.getItemsArray();
        final double[] yItems = cachedYValues.getItemsArray();
        final double[] zItems = cachedZValues.getItemsArray();

        for (int i = 0; i < size; i++)
        {
            int uIndex = indexCalculator.getUIndex(i);
            int vIndex = indexCalculator.getVIndex(i);

            double uDiv = indexCalculator.getU(uIndex);
            double vDiv = indexCalculator.getV(vIndex);

            // Example: with A 2 and u 0, X is 2. With u π/2, X is about 0 and Z equals B.
            xItems[i] = aVal * vFinal * Math.cos(uDiv);
            yItems[i] = hVal * Math.cos(vDiv);
            zItems[i] = bVal * vFinal * Math.sin(uDiv);
        }
    }
}
