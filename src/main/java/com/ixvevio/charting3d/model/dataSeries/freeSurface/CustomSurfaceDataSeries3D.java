/*
 * Builds a free surface from caller-supplied functions. For each grid cell, three UVFunc callbacks
 * turn the cell's u and v parameters into a radial, an azimuthal and a polar value. Three
 * ValueFunc callbacks then turn those into the X, Y and Z values. The results are converted to
 * doubles with the axis math helpers and written into the cached coordinate arrays.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.core.model.DoubleValues;

public class CustomSurfaceDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends FreeSurfaceDataSeries3D<TX, TY, TZ>
{
    public interface UVFunc
    {
        double getValueFor(double u, double v);
    }

    public interface ValueFunc<T extends Comparable<T>>
    {
        T getValueFor(double r, double u, double v);
    }

    /**
     * Each function is called once per cell on every rebuild of the cached values, so its cost
     * scales with uSize * vSize.
     */
    private final UVFunc radialDistanceFunc;
    private final UVFunc azimuthalAngleFunc;
    private final UVFunc polarAngleFunc;

    private final ValueFunc<TX> xFunc;
    private final ValueFunc<TY> yFunc;
    private final ValueFunc<TZ> zFunc;

    public CustomSurfaceDataSeries3D(Class<TX> xType, Class<TY> yType, Class<TZ> zType, int uSize, int vSize, UVFunc rFunc, UVFunc uFunc, UVFunc vFunc, ValueFunc<TX> xFunc, ValueFunc<TY> yFunc, ValueFunc<TZ> zFunc)
    {
        // 6.283185307179586 is 2π, so the defaults sweep a full turn in u and a half turn in v.
        this(xType, yType, zType, uSize, vSize, rFunc, uFunc, vFunc, xFunc, yFunc, zFunc, 0, 6.283185307179586, 0, Math.PI);
    }

    public CustomSurfaceDataSeries3D(Class<TX> xType, Class<TY> yType, Class<TZ> zType, int uSize, int vSize, UVFunc rFunc, UVFunc uFunc, UVFunc vFunc, ValueFunc<TX> xFunc, ValueFunc<TY> yFunc, ValueFunc<TZ> zFunc, double uMin, double uMax, double vMin, double vMax)
    {
        super(xType, yType, zType, uSize, vSize, uMin, uMax, vMin, vMax);

        this.radialDistanceFunc = rFunc;
        this.azimuthalAngleFunc = uFunc;
        this.polarAngleFunc = vFunc;

        this.xFunc = xFunc;
        this.yFunc = yFunc;
        this.zFunc = zFunc;
    }

    @Override
    protected void internalUpdateXyzCachedValues(DoubleValues cachedXValues, DoubleValues cachedYValues, DoubleValues cachedZValues)
    {
        int size = indexCalculator.size;

        // The arrays are resized to the grid size before getItemsArray is called, so every index i
        // below size can be written.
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

            double r = radialDistanceFunc.getValueFor(uDiv, vDiv);
            double v = polarAngleFunc.getValueFor(uDiv, vDiv);
            double u = azimuthalAngleFunc.getValueFor(uDiv, vDiv);

            // Each ValueFunc receives r first, then the polar result, then the azimuthal result.
            TX xVal = xFunc.getValueFor(r, v, u);
            TY yVal = yFunc.getValueFor(r, v, u);
            TZ zVal = zFunc.getValueFor(r, v, u);

            // Each typed result goes through its own axis math helper, so X, Y and Z may use
            // different value types.
            xItems[i] = xMath.toDouble(xVal);
            yItems[i] = yMath.toDouble(yVal);
            zItems[i] = zMath.toDouble(zVal);
        }
    }
}
