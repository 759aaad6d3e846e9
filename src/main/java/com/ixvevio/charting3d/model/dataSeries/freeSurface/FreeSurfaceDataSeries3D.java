/*
 * Base for surfaces whose X, Y and Z coordinates are computed from a (u, v) mesh instead of
 * stored. A subclass fills three shared double caches in internalUpdateXyzCachedValues, and the
 * base class rebuilds them lazily whenever isCachedValuesDirty is set. Every read calls
 * tryUpdateCachedValues first, both when copying coordinates out in toXyzDoubleValues and when
 * computing axis ranges, so a change that sets the dirty flag is seen on the next read. Mesh
 * dimensions and point count come from a MeshIndexCalculator fixed at construction. The per-axis
 * offsets are held apart from the caches: their setters store the value and raise a change
 * notification.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.charting3d.model.dataSeries.DataSeries3D;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.math.IMath;

public abstract class FreeSurfaceDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends DataSeries3D<TX, TY, TZ> implements IFreeSurfaceDataSeries3DValues<TX, TY, TZ> {

    private TX offsetX;
    private TY offsetY;
    private TZ offsetZ;

    /**
     * Fixes the mesh size for the lifetime of the series; getUSize, getVSize and getCount all read
     * from it.
     */
    protected final MeshIndexCalculator indexCalculator;

    protected final DoubleValues cachedXValues;
    protected final DoubleValues cachedYValues;
    protected final DoubleValues cachedZValues;
    /**
     * Volatile so a flag set on one thread is seen by tryUpdateCachedValues on another; it starts
     * true so the first read builds the caches.
     */
    protected volatile boolean isCachedValuesDirty;

    protected FreeSurfaceDataSeries3D(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass,
                                      int uSize, int vSize, double minU, double maxU, double minV, double maxV) {
        super(xClass, yClass, zClass);

        this.offsetX = xMath.getZeroValue();
        this.offsetY = yMath.getZeroValue();
        this.offsetZ = zMath.getZeroValue();

        cachedXValues = new DoubleValues();
        cachedYValues = new DoubleValues();
        cachedZValues = new DoubleValues();
        isCachedValuesDirty = true;

        indexCalculator = new MeshIndexCalculator(uSize, vSize, minU, maxU, minV, maxV);
    }

    @Override
    public final int getUSize() {
        return indexCalculator.uSize;
    }

    @Override
    public final int getVSize() {
        return indexCalculator.vSize;
    }

    @Override
    public final int getCount() {
        return indexCalculator.size;
    }

    @Override
    public final TX getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(TX offsetX) {
        // An equal value, per xMath.compare, returns early, so setting the current offset raises
        // no change notification; the Y and Z setters follow the same pattern.
        if (xMath.compare(this.offsetX, offsetX) == 0)
            return;

        this.offsetX = offsetX;

        onDataSeriesChanged(1);
    }

    @Override
    public final TY getOffsetY() {
        return offsetY;
    }

    public final void setOffsetY(TY offsetY) {
        if (yMath.compare(this.offsetY, offsetY) == 0)
            return;

        this.offsetY = offsetY;

        onDataSeriesChanged(2);
    }

    @Override
    public final TZ getOffsetZ() {
        return offsetZ;
    }

    public final void setOffsetZ(TZ offsetZ) {
        if (zMath.compare(this.offsetZ, offsetZ) == 0)
            return;

        this.offsetZ = offsetZ;

        onDataSeriesChanged(4);
    }

    protected abstract void internalUpdateXyzCachedValues(DoubleValues cachedXValues,
                                                          DoubleValues cachedYValues,
                                                          DoubleValues cachedZValues);

    /**
     * With retainCapacity the caches are emptied but keep their arrays; otherwise their items are
     * disposed. Either way the dirty flag makes the next read rebuild through the subclass.
     */
    public void clearCachedValues(boolean retainCapacity) {
        if (retainCapacity) {
            cachedXValues.clear();
            cachedYValues.clear();
            cachedZValues.clear();
        } else {
            cachedXValues.disposeItems();
            cachedYValues.disposeItems();
            cachedZValues.disposeItems();
        }
        isCachedValuesDirty = true;
    }

    @Override
    public void clear(boolean retainCapacity) {
        // The point count comes from the fixed mesh, so generic clearing is refused;
        // clearCachedValues drops the computed coordinates instead.
        throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
    }

    @Override
    public final void toXyzDoubleValues(DoubleValues xValues, DoubleValues yValues, DoubleValues zValues) {
        tryUpdateCachedValues();

        // Copies exactly the mesh point count, so the subclass must have filled at least that many
        // items in each cache or the array copy fails.
        int count = indexCalculator.size;

        copyValues(this.cachedXValues, xValues, count);
        copyValues(this.cachedYValues, yValues, count);
        copyValues(this.cachedZValues, zValues, count);
    }

    protected final void tryUpdateCachedValues() {
        if (this.isCachedValuesDirty) {
            // The flag is cleared in finally, so if the subclass throws, the partly filled caches
            // stay as they are until something sets the flag again.
            try {
                internalUpdateXyzCachedValues(cachedXValues, cachedYValues, cachedZValues);
            } finally {
                this.isCachedValuesDirty = false;
            }
        }
    }

    private static void copyValues(DoubleValues dataSeriesValues, DoubleValues dataSeriesAttributes, int count) {
        // The destination is resized to count before its backing array is written, and only the
        // first count items of the cache are read.
        dataSeriesAttributes.setSize(count);
        System.arraycopy(dataSeriesValues.getItemsArray(), 0, dataSeriesAttributes.getItemsArray(), 0, count);
    }

    @Override
    protected void updateXRange(IRange<TX> xRange) {
        tryUpdateCachedValues();
        updateRange(xRange, this.cachedXValues, this.xMath);
    }

    @Override
    protected void updateYRange(IRange<TY> yRange) {
        tryUpdateCachedValues();
        updateRange(yRange, this.cachedYValues, this.yMath);
    }

    @Override
    protected void updateZRange(IRange<TZ> zRange) {
        tryUpdateCachedValues();
        updateRange(zRange, this.cachedZValues, this.zMath);
    }

    private static <T extends Comparable<T>> void updateRange(IRange<T> range,
                                                              DoubleValues values, IMath<T> tMath) {
        // Only the first size() items are scanned; the backing array may be longer.
        final int count = values.size();

        if (count > 0) {
            final DoubleRange tmpRange = new DoubleRange();
            SciListUtil.instance().minMax(values.getItemsArray(), 0, count, tmpRange);
            range.setMinMaxDouble(tmpRange.getMinAsDouble(), tmpRange.getMaxAsDouble());
        } else {
            // With no values the range is set inverted: its minimum is the type's largest value
            // and its maximum the type's smallest.
            range.setMinMax(tMath.getMaxValue(), tMath.getMinValue());
        }
    }
}
