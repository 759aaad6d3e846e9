/*
 * Generates a flat ring in the X–Z plane. u sweeps the angle theta from minU to maxU, and v is
 * fixed to run from 0 to π/2, which is rescaled into a radius between the inner radius A and the
 * outer radius B. Changing either radius marks the caches dirty, so the next read recomputes every
 * point. The Y range comes from the inherited displacement map, not from the cached Y values.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.IRange;

public class PolarDataSeries3D<TPolar extends Comparable<TPolar>, THeight extends Comparable<THeight>>
        extends YDisplaceableFreeSurfaceDataSeries3D<TPolar, THeight, TPolar> {
    private TPolar innerRadius;
    private TPolar outerRadius;

    public PolarDataSeries3D(Class<TPolar> polarClass, Class<THeight> heightClass,
                             int uSize, int vSize, double minU, double maxU) {
        super(polarClass, heightClass, polarClass, uSize, vSize, minU, maxU, 0.0, Math.PI / 2);

        // Both radii default to 1, so every point sits on a circle of radius 1 until one of them
        // changes.
        innerRadius = xMath.fromDouble(1.0);
        outerRadius = zMath.fromDouble(1.0);
    }

    public final void setA(TPolar innerRadius) {
        if (xMath.compare(this.innerRadius, innerRadius) == 0)
            return;

        this.innerRadius = innerRadius;
        // The dirty flag is set before notifying, so a listener that reads points gets coordinates
        // for the new radius.
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(5);
    }

    public final TPolar getA() {
        return innerRadius;
    }

    public final void setB(TPolar outerRadius) {
        if (zMath.compare(this.outerRadius, outerRadius) == 0)
            return;

        this.outerRadius = outerRadius;
        this.isCachedValuesDirty = true;

        onDataSeriesChanged(5);
    }

    public final TPolar getB() {
        return outerRadius;
    }

    @Override
    protected void updateYRange(IRange<THeight> yRange) {
        displacementMap.getMinMax(yRange);
    }

    @Override
    protected void internalUpdateXyzCachedValues(DoubleValues cachedXValues,
                                                 DoubleValues cachedYValues,
                                                 DoubleValues cachedZValues) {

        double minV = xMath.toDouble(innerRadius);
        double vRange = zMath.toDouble(outerRadius) - minV;
        // phi is π/2, the top of the fixed v range, so sin(phi) is 1 and y scales each point by
        // one.
        double phi = Math.PI / 2;
        double y = Math.sin(phi);

        final int count = indexCalculator.size;

        cachedXValues.setSize(count);
        cachedYValues.setSize(count);
        cachedZValues.setSize(count);

        double[] xValues = cachedXValues.getItemsArray();
        double[] yValues = cachedYValues.getItemsArray();
        double[] zValues = cachedZValues.getItemsArray();

        for (int i = 0; i < count; i++) {
            int u = indexCalculator.getUIndex(i);
            int v = indexCalculator.getVIndex(i);

            double theta = indexCalculator.getU(u);
            // getV(v) runs from 0 to π/2, so dividing by phi maps it onto 0..1 of the radius span;
            // with radii 1 and 3 and vSize 3, v = 0, 1 and 2 give r = 1, 2 and 3.
            double r = minV + indexCalculator.getV(v) * vRange / phi;

            xValues[i] = r * y * Math.cos(theta);
            // Every cached Y is 0, which is why updateYRange reads the displacement map instead of
            // this cache.
            yValues[i] = 0.0;
            zValues[i] = r * y * Math.sin(theta);
        }
    }
}
