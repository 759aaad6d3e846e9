/*
 * Stores a 3D series of unrelated points in three parallel lists, one per axis, where entry i of
 * each list together forms one point. Every mutator takes the inherited write lock and applies the
 * same change to each list it touches. It calls onDataSeriesChanged while still holding the lock,
 * then releases the lock in a finally block, so an exception cannot leave the lock held. The count
 * comes from the x list alone, so the three lists must stay equal in length. Range updates read
 * each axis's minimum and maximum straight from its list.
 */
package com.ixvevio.charting3d.model.dataSeries.xyz;

import com.ixvevio.charting3d.model.dataSeries.DataSeries3D;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.IDoubleValuesProvider;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.SciListFactory;

public class XyzDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends DataSeries3D<TX, TY, TZ> implements IXyzDataSeries3D<TX, TY, TZ> {

    /**
     * There is one list per axis. All three start with capacity 128, and clear(false) replaces
     * them together.
     */
    private ISciList<TX> xValues;
    private ISciList<TY> yValues;
    private ISciList<TZ> zValues;

    /**
     * The class arguments decide which list implementation SciListFactory creates for each element
     * type.
     */
    public XyzDataSeries3D(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass) {
        super(xClass, yClass, zClass);

        this.xValues = SciListFactory.create(xClass, 128);
        this.yValues = SciListFactory.create(yClass, 128);
        this.zValues = SciListFactory.create(zClass, 128);
    }

    /**
     * Each range hook hands the caller's range object to the matching list, which writes that
     * list's min and max into it.
     */
    @Override
    protected void updateXRange(IRange<TX> xRange) {
        xValues.getMinMax(xRange);
    }

    @Override
    protected void updateYRange(IRange<TY> yRange) {
        yValues.getMinMax(yRange);
    }

    @Override
    protected void updateZRange(IRange<TZ> zRange) {
        zValues.getMinMax(zRange);
    }

    /**
     * Only the x list is counted. For example, with 5 entries in each list the count is 5, and
     * each index from 0 to 4 names a full point.
     */
    @Override
    public int getCount() {
        return xValues.size();
    }

    /**
     * With keepCapacity true, the current lists are emptied in place. With false, fresh lists of
     * capacity 128 replace them and the old ones are dropped. Either way all three axes change, so
     * 7 is passed on.
     */
    @Override
    public final void clear(boolean keepCapacity) {
        lock.writeLock();

        try {
            if (keepCapacity) {
                clearValues();
            } else {
                recreateLists();
            }

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    private void clearValues() {
        xValues.clear();
        yValues.clear();
        zValues.clear();
    }

    /**
     * Builds the lists the same way the constructor does, but from the inherited xType, yType and
     * zType fields.
     */
    private void recreateLists() {
        xValues = SciListFactory.create(xType, 128);
        yValues = SciListFactory.create(yType, 128);
        zValues = SciListFactory.create(zType, 128);
    }

    /**
     * Returns the live list, not a copy, so later appends show through it. After clear(false), a
     * reference fetched earlier still points at the discarded list.
     */
    public final IDoubleValuesProvider getXValues() {
        return xValues;
    }

    public final IDoubleValuesProvider getYValues() {
        return yValues;
    }

    public final IDoubleValuesProvider getZValues() {
        return zValues;
    }

    /**
     * Copies the first getCount() entries of each list into the given DoubleValues buffers,
     * starting at position 0. The y and z lists must hold at least as many entries as the x list.
     */
    @Override
    public void toXyzDoubleValues(DoubleValues xValues, DoubleValues yValues, DoubleValues zValues) {
        int count = getCount();

        this.xValues.getDoubleValues(xValues, 0, count);
        this.yValues.getDoubleValues(yValues, 0, count);
        this.zValues.getDoubleValues(zValues, 0, count);
    }

    /*
    * Append
    * */
    @Override
    public void append(TX x, TY y, TZ z) {
        // Adds one point to the end of each list. The 7 passed on here, and by every change to all
        // three axes, is the sum of the 1, 2 and 4 that the single-axis updates pass for x, y and
        // z.
        lock.writeLock();

        try {
            xValues.add(x);
            yValues.add(y);
            zValues.add(z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    /**
     * In a bulk append each list grows by its own source's length. The three sources must
     * therefore yield the same number of items, since getCount reads only the x list.
     */
    @Override
    public void append(Iterable<TX> x, Iterable<TY> y, Iterable<TZ> z) {
        lock.writeLock();

        try {
            xValues.addRange(x);
            yValues.addRange(y);
            zValues.addRange(z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    /**
     * Array form of the bulk append, with the same equal-length rule.
     */
    @Override
    public void append(TX[] x, TY[] y, TZ[] z) {
        lock.writeLock();

        try {
            xValues.addRange(x);
            yValues.addRange(y);
            zValues.addRange(z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    /**
     * IValues form of the bulk append, with the same equal-length rule.
     */
    @Override
    public void append(IValues<TX> x, IValues<TY> y, IValues<TZ> z) {
        lock.writeLock();

        try {
            xValues.addRange(x);
            yValues.addRange(y);
            zValues.addRange(z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }
/*
* Insert
* */
    @Override
    public void insert(int index, TX x, TY y, TZ z) {
        // Inserts at the same index in all three lists, so later points shift up together. For
        // example, inserting at index 2 in a 4-point series makes the old point 2 become point 3.
        lock.writeLock();

        try {
            xValues.add(index, x);
            yValues.add(index, y);
            zValues.add(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void insertRange(int index, Iterable<TX> x, Iterable<TY> y, Iterable<TZ> z) {
        // Inserts each source's items starting at index. Equal-length sources keep the entries
        // after the insertion point aligned across the lists.
        lock.writeLock();

        try {
            xValues.addRange(index, x);
            yValues.addRange(index, y);
            zValues.addRange(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void insertRange(int index, TX[] x, TY[] y, TZ[] z) {
        lock.writeLock();

        try {
            xValues.addRange(index, x);
            yValues.addRange(index, y);
            zValues.addRange(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void insertRange(int index, IValues<TX> x, IValues<TY> y, IValues<TZ> z) {
        lock.writeLock();

        try {
            xValues.addRange(index, x);
            yValues.addRange(index, y);
            zValues.addRange(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

/*
UpdateAt
 */

    @Override
    public void updateXyzAt(int index, TX x, TY y, TZ z) {
        // Overwrites the point at index in place, so the count does not change.
        lock.writeLock();

        try {
            xValues.set(index, x);
            yValues.set(index, y);
            zValues.set(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateXAt(int index, TX x) {
        // Each single-axis update touches only one list and passes its own flag instead of 7: 1
        // for x, 2 for y and 4 for z.
        lock.writeLock();

        try {
            xValues.set(index, x);

            onDataSeriesChanged(1);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateYAt(int index, TY y) {
        lock.writeLock();

        try {
            yValues.set(index, y);

            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateZAt(int index, TZ z) {
        lock.writeLock();

        try {
            zValues.set(index, z);

            onDataSeriesChanged(4);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeXyzAt(int index, Iterable<TX> x, Iterable<TY> y, Iterable<TZ> z) {
        // Overwrites consecutive entries starting at index with the source's items. For example,
        // three values at index 3 replace entries 3, 4 and 5 of each list.
        lock.writeLock();

        try {
            xValues.setRange(index, x);
            yValues.setRange(index, y);
            zValues.setRange(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeXAt(int index, Iterable<TX> x) {
        lock.writeLock();

        try {
            xValues.setRange(index, x);

            onDataSeriesChanged(1);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeYAt(int index, Iterable<TY> y) {
        lock.writeLock();

        try {
            yValues.setRange(index, y);

            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeZAt(int index, Iterable<TZ> z) {
        lock.writeLock();

        try {
            zValues.setRange(index, z);

            onDataSeriesChanged(4);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeXyzAt(int index, TX[] x, TY[] y, TZ[] z) {
        // Array form of the range overwrite. Each array must be the same length to keep the points
        // aligned.
        lock.writeLock();

        try {
            xValues.setRange(index, x);
            yValues.setRange(index, y);
            zValues.setRange(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeXAt(int index, TX[] x) {
        lock.writeLock();

        try {
            xValues.setRange(index, x);

            onDataSeriesChanged(1);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeYAt(int index, TY[] y) {
        lock.writeLock();

        try {
            yValues.setRange(index, y);

            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeZAt(int index, TZ[] z) {
        lock.writeLock();

        try {
            zValues.setRange(index, z);

            onDataSeriesChanged(4);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeXyzAt(int index, IValues<TX> x, IValues<TY> y, IValues<TZ> z) {
        // IValues form of the range overwrite, with the same equal-length rule.
        lock.writeLock();

        try {
            xValues.setRange(index, x);
            yValues.setRange(index, y);
            zValues.setRange(index, z);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeXAt(int index, IValues<TX> x) {
        lock.writeLock();

        try {
            xValues.setRange(index, x);

            onDataSeriesChanged(1);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeYAt(int index, IValues<TY> y) {
        lock.writeLock();

        try {
            yValues.setRange(index, y);

            onDataSeriesChanged(2);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void updateRangeZAt(int index, IValues<TZ> z) {
        lock.writeLock();

        try {
            zValues.setRange(index, z);

            onDataSeriesChanged(4);
        } finally {
            lock.writeUnlock();
        }
    }

    /*
     * Remove
     * */

    @Override
    public void removeAt(int index) {
        // Removes the point at index from all lists, so later points shift down together.
        lock.writeLock();

        try {
            xValues.remove(index);
            yValues.remove(index);
            zValues.remove(index);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }

    @Override
    public void removeRange(int index, int length) {
        // Removes length entries starting at index from each list. For example, index 2 and length
        // 3 on a 6-point series leaves points 0 and 1 followed by the former point 5.
        lock.writeLock();

        try {
            xValues.removeRange(index, length);
            yValues.removeRange(index, length);
            zValues.removeRange(index, length);

            onDataSeriesChanged(7);
        } finally {
            lock.writeUnlock();
        }
    }
}
