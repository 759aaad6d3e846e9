/*
 * Holds what every 3D data series shares: the X, Y and Z value classes, a maths object and a range
 * object per axis built from those classes, and one lock. The range getters lock for reading, hand
 * the subclass the stored range to recompute in place, then return that same object.
 */
package com.ixvevio.charting3d.model.dataSeries;

import com.ixvevio.charting.model.dataSeries.DataSeriesCore;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.numerics.math.GenericMathFactory;
import com.ixvevio.data.numerics.math.IMath;

/**
 * Base of the 3D data series: the value types, their maths, the lock that mutators take, and the
 * ranges, refreshed from the subclass on each read. Change flags: 1 X, 2 Y, 4 Z.
 */
public abstract class DataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends DataSeriesCore implements IDataSeries3D<TX, TY, TZ> {
    /**
     * One lock per series, handed out by getLock; the range getters take its read side while the
     * subclass reads the data.
     */
    protected final IReadWriteLock lock = new ReadWriteLock();

    protected final Class<TX> xType;
    protected final Class<TY> yType;
    protected final Class<TZ> zType;

    protected final IMath<TX> xMath;
    protected final IMath<TY> yMath;
    protected final IMath<TZ> zMath;

    /**
     * Created once and refilled by updateXRange, updateYRange and updateZRange on each read, so
     * every caller of a range getter receives the same instance.
     */
    private final IRange<TX> xRange;
    private final IRange<TY> yRange;
    private final IRange<TZ> zRange;

    /**
     * Each class is passed to both factories, so the maths and range objects of an axis always
     * match that axis's value type.
     */
    protected DataSeries3D(Class<TX> xType, Class<TY> yType, Class<TZ> zType) {
        this.xType = xType;
        this.yType = yType;
        this.zType = zType;

        xMath = GenericMathFactory.create(xType);
        yMath = GenericMathFactory.create(yType);
        zMath = GenericMathFactory.create(zType);

        xRange = RangeFactory.newRange(xType);
        yRange = RangeFactory.newRange(yType);
        zRange = RangeFactory.newRange(zType);
    }

    @Override
    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public final Class<TX> getXType() {
        return xType;
    }

    @Override
    public final Class<TY> getYType() {
        return yType;
    }

    @Override
    public final Class<TZ> getZType() {
        return zType;
    }

    @Override
    public final IMath<TX> getXMath() {
        return xMath;
    }

    @Override
    public final IMath<TY> getYMath() {
        return yMath;
    }

    @Override
    public final IMath<TZ> getZMath() {
        return zMath;
    }

    /**
     * The read unlock sits in finally so that an exception thrown by updateXRange still releases
     * the lock; the range is returned only after unlocking.
     */
    @Override
    public final IRange<TX> getXRange() {
        lock.readLock();
        try {
            updateXRange(xRange);
        } finally {
            lock.readUnlock();
        }
        return xRange;
    }

    @Override
    public final IRange<TY> getYRange() {
        lock.readLock();
        try {
            updateYRange(yRange);
        } finally {
            lock.readUnlock();
        }
        return yRange;
    }

    @Override
    public final IRange<TZ> getZRange() {
        lock.readLock();
        try {
            updateZRange(zRange);
        } finally {
            lock.readUnlock();
        }
        return zRange;
    }

    /**
     * Called only from the matching getter, with the read lock held; it must write its result into
     * the given range, because the getter returns that object and ignores anything else.
     */
    protected abstract void updateXRange(IRange<TX> xRange);

    protected abstract void updateYRange(IRange<TY> yRange);

    protected abstract void updateZRange(IRange<TZ> zRange);
}
