/*
 * Models a displaceable ellipsoid with radii A, B and C along X, Y and Z. It is parameterised by u
 * around the Y axis and by v measured from the top pole. The cached coordinates are x = A sin v
 * cos u, y = B cos v and z = C sin v sin u, built from the radii alone. The range methods use each
 * radius plus the cell's displacement. All three axes share the type TXYZ, so one displacement
 * grid serves every axis.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.IRange;

public class EllipsoidDataSeries3D<TXYZ extends Comparable<TXYZ>> extends XyzDisplaceableFreeSurfaceDataSeries3D<TXYZ>
{
    private TXYZ xRadius;
    private TXYZ yRadius;
    private TXYZ zRadius;

    public EllipsoidDataSeries3D(Class<TXYZ> dataType, int uSize, int vSize)
    {
        this(dataType, uSize, vSize, 0, 6.283185307179586, 0, Math.PI);
    }

    public EllipsoidDataSeries3D(Class<TXYZ> dataType, int uSize, int vSize, double uMin, double uMax, double vMin, double vMax)
    {
        super(dataType, uSize, vSize, uMin, uMax, vMin, vMax);

        // Every radius defaults to 1, giving a unit sphere until it is changed.
        xRadius = xMath.fromDouble(1);
        yRadius = yMath.fromDouble(1);
        zRadius = zMath.fromDouble(1);
    }

    public final void setA(TXYZ a)
    {
        // Setting an equal radius returns early, with no dirty flag and no notification.
        if (xMath.compare(xRadius, a) == 0)
        {
            return;
        }

        this.xRadius = a;
        // This only marks the cache dirty; the cached arrays are not recomputed in this setter.
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(7);
    }

    public final TXYZ getA()
    {
        return xRadius;
    }

    public final void setB(TXYZ b)
    {
        if (yMath.compare(yRadius, b) == 0)
        {
            return;
        }

        this.yRadius = b;
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(7);
    }

    public final TXYZ getB()
    {
        return yRadius;
    }

    public final void setC(TXYZ c)
    {
        if (zMath.compare(zRadius, c) == 0)
        {
            return;
        }

        this.zRadius = c;
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(7);
    }

    public final TXYZ getC()
    {
        return zRadius;
    }

    @Override
    protected void updateXRange(IRange<TXYZ> xRange)
    {
        int size = indexCalculator.size;

        // The min starts at the type's maximum and the max at its minimum, so the first cell sets
        // both. With an empty grid, the range stays inverted.
        TXYZ minX = xMath.getMaxValue();
        TXYZ maxX = xMath.getMinValue();

        for (int i = 0; i < size; i++)
        {
            int uIndex = indexCalculator.getUIndex(i);
            int vIndex = indexCalculator.getVIndex(i);

            double uDiv = indexCalculator.getU(uIndex);
            double vDiv = indexCalculator.getV(vIndex);

            TXYZ displacement = displacementMap.get(uIndex, vIndex);
            // Example: A 2, displacement 0, v π/2 and u 0 give X = 2 * 1 * 1 = 2, the widest point
            // on the equator.
            TXYZ xVal = xMath.mult(xMath.add(xRadius, displacement), Math.sin(vDiv) * Math.cos(uDiv));

            minX = xMath.min(minX, xVal);
            maxX = xMath.max(maxX, xVal);
        }

        xRange.setMinMax(minX, maxX);
    }

    @Override
    protected void updateYRange(IRange<TXYZ> yRange)
    {
        int size = indexCalculator.size;

        TXYZ minY = yMath.getMaxValue();
        TXYZ maxY = yMath.getMinValue();

        for (int i = 0; i < size; i++)
        {
            int uIndex = indexCalculator.getUIndex(i);
            int vIndex = indexCalculator.getVIndex(i);

            double vDiv = indexCalculator.getV(vIndex);

            TXYZ displacement = displacementMap.get(uIndex, vIndex);
            // Y uses only v. With B 3, the cell at v 0 gives 3 and the cell at v π gives -3.
            TXYZ yVal = yMath.mult(yMath.add(yRadius, displacement), Math.cos(vDiv));

            minY = yMath.min(minY, yVal);
            maxY = yMath.max(maxY, yVal);
        }

        yRange.setMinMax(minY, maxY);
    }

    @Override
    protected void updateZRange(IRange<TXYZ> zRange)
    {
        int size = indexCalculator.size;

        TXYZ minZ = zMath.getMaxValue();
        TXYZ maxZ = zMath.getMinValue();

        for (int i = 0; i < size; i++)
        {
            int uIndex = indexCalculator.getUIndex(i);
            int vIndex = indexCalculator.getVIndex(i);

            double uDiv = indexCalculator.getU(uIndex);
            double vDiv = indexCalculator.getV(vIndex);

            TXYZ displacement = displacementMap.get(uIndex, vIndex);
            // Example: C 1, displacement 0.5, u π/2 and v π/2 give Z = 1.5.
            TXYZ zVal = zMath.mult(zMath.add(zRadius, displacement), Math.sin(uDiv) * Math.sin(vDiv));

            minZ = zMath.min(minZ, zVal);
            maxZ = zMath.max(maxZ, zVal);
        }

        zRange.setMinMax(minZ, maxZ);
    }

    @Override
    protected void internalUpdateXyzCachedValues(DoubleValues cachedXValues, DoubleValues cachedYValues, DoubleValues cachedZValues)
    {
        // The radii are converted to doubles once before the loop rather than once per cell.
        double aVal = xMath.toDouble(xRadius);
        double bVal = yMath.toDouble(yRadius);
        double cVal = zMath.toDouble(zRadius);

        int size = indexCalculator.size;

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

            // sin(v) is shared by X and Z, so it is computed once per cell.
            double sin = Math.sin(vDiv);

            // Example: with every radius 1, u 0 and v π/2, the cell lands at about (1, 0, 0).
            xItems[i] = aVal * sin * Math.cos(uDiv);
            yItems[i] = bVal * Math.cos(vDiv);
            zItems[i] = cVal * sin * Math.sin(uDiv);
        }
    }
}
