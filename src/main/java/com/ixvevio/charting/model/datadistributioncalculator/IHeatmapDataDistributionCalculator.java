/*
 * Defines the hooks a heatmap calls when a single row Y value or column X value changes, or when a
 * run of them does, so the calculator can keep its distribution flags current. Rows are addressed
 * by rowIndex on the Y list and columns by colIndex on the X list.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.IDataDistributionProvider;
import com.ixvevio.data.model.ISmartList;

public interface IHeatmapDataDistributionCalculator<TX extends Comparable<TX>, TY extends Comparable<TY>>
    extends IDataDistributionProvider {

    void onUpdateYValue(ISmartList<TY> yValues, int rowIndex, TY yValue, boolean updateFlags);

    void onUpdateYValues(ISmartList<TY> yValues, int rowIndex, IValues<TY> yValuesToUpdate, boolean updateFlags);

    void onUpdateXValue(ISmartList<TX> xValues, int colIndex, TX xValue, boolean updateFlags);

    void onUpdateXValues(ISmartList<TX> xValues, int colIndex, IValues<TX> xValuesToUpdate, boolean updateFlags);

    void clear();
}
