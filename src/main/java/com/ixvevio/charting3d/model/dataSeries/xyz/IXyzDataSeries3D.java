/*
 * Extends the readable XYZ series with mutators, all addressed by point index. Append, insert and
 * range updates each take the three axes as parallel inputs, in three forms: Iterable, array or
 * IValues.
 */
package com.ixvevio.charting3d.model.dataSeries.xyz;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IValues;

/**
 * A 3D series of X, Y, Z points that can be appended, inserted, updated and removed.
 */
public interface IXyzDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IXyzDataSeries3DValues<TX, TY, TZ> {
    int getCount();

    /**
     * The flag chooses whether storage capacity is kept after the points are removed.
     */
    void clear(boolean keepCapacity);

    /**
     * Same signature as in IXyzDataSeries3DValues; this interface repeats it without change.
     */
    void toXyzDoubleValues(DoubleValues xValues, DoubleValues yValues, DoubleValues zValues);

    void append(TX x, TY y, TZ z);

    void append(Iterable<TX> x, Iterable<TY> y, Iterable<TZ> z);

    void append(TX[] x, TY[] y, TZ[] z);

    void append(IValues<TX> x, IValues<TY> y, IValues<TZ> z);

    /**
     * Inserts one point at index; insertRange takes the same index with one sequence per axis.
     */
    void insert(int index, TX x, TY y, TZ z);

    void insertRange(int index, Iterable<TX> x, Iterable<TY> y, Iterable<TZ> z);

    void insertRange(int index, TX[] x, TY[] y, TZ[] z);

    void insertRange(int index, IValues<TX> x, IValues<TY> y, IValues<TZ> z);

    /**
     * Writes all three values of one point; updateXAt, updateYAt and updateZAt each write a single
     * axis and leave the other two untouched.
     */
    void updateXyzAt(int index, TX x, TY y, TZ z);

    void updateXAt(int index, TX x);

    void updateYAt(int index, TY y);

    void updateZAt(int index, TZ z);

    /**
     * Writes a run of points beginning at index; the X, Y and Z variants below change only their
     * own axis.
     */
    void updateRangeXyzAt(int index, Iterable<TX> x, Iterable<TY> y, Iterable<TZ> z);

    void updateRangeXAt(int index, Iterable<TX> x);

    void updateRangeYAt(int index, Iterable<TY> y);

    void updateRangeZAt(int index, Iterable<TZ> z);

    void updateRangeXyzAt(int index, TX[] x, TY[] y, TZ[] z);

    void updateRangeXAt(int index, TX[] x);

    void updateRangeYAt(int index, TY[] y);

    void updateRangeZAt(int index, TZ[] z);

    void updateRangeXyzAt(int index, IValues<TX> x, IValues<TY> y, IValues<TZ> z);

    void updateRangeXAt(int index, IValues<TX> x);

    void updateRangeYAt(int index, IValues<TY> y);

    void updateRangeZAt(int index, IValues<TZ> z);

    void removeAt(int index);

    /**
     * Takes a start index and a count, not an end index.
     */
    void removeRange(int index, int length);
}
