/*
 * Defines the hooks a data list calls when its X values change, so the calculator can keep the
 * sorted and evenly spaced flags current. Insert, append and update each come in three forms, for
 * IValues, Iterable and array sources. Each hook receives the target list, the position and count
 * where they apply, the new values, and an updateFlags switch. The removal hook and clear take no
 * values and only adjust or reset the flags.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.IDataDistributionProvider;
import com.ixvevio.data.model.ISciList;

public interface IDataDistributionCalculator<TX extends Comparable<TX>> extends IDataDistributionProvider {

    /**
     * The single-value form of insert. It takes the list, the index where the value goes, and the
     * value itself.
     */
    void onInsertValue(ISciList<TX> values, int index, TX value, boolean updateFlags);

    void onInsertValues(ISciList<TX> values, int index, int count, IValues<TX> newValues, boolean updateFlags);

    void onInsertValues(ISciList<TX> values, int index, int count, Iterable<TX> newValues, boolean updateFlags);

    void onInsertValues(ISciList<TX> values, int index, int count, TX[] newValues, boolean updateFlags);

    void onAppendValue(ISciList<TX> values, TX value, boolean updateFlags);

    void onAppendValues(ISciList<TX> values, int index, IValues<TX> newValues, boolean updateFlags);

    void onAppendValues(ISciList<TX> values, int index, Iterable<TX> newValues, boolean updateFlags);

    void onAppendValues(ISciList<TX> values, int index, TX[] newValues, boolean updateFlags);

    void onUpdateValue(ISciList<TX> values, int index, TX value, boolean updateFlags);

    void onUpdateValues(ISciList<TX> values, int index, int count, IValues<TX> newValues, boolean updateFlags);

    void onUpdateValues(ISciList<TX> values, int index, int count, Iterable<TX> newValues, boolean updateFlags);

    void onUpdateValues(ISciList<TX> values, int index, int count, TX[] newValues, boolean updateFlags);

    /**
     * Has no index or values, so an implementation can only change its flags without inspecting
     * the data.
     */
    void updateDataDistributionFlagsWhenRemovedValues();

    void clear();
}
