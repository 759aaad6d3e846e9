/*
 * Joins a data series with cell reads of a uniform heatmap. It adds the grid size, settable start
 * and step values for X and Y, and writes of Z values. A write can change one cell, a run starting
 * at a cell, or the whole grid.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.ISciList;

import java.util.List;

/**
 * A grid of Z values whose X and Y positions follow from a start and a step.
 */
public interface IUniformHeatmapDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends IDataSeries<TX, TY>, IUniformHeatmapDataSeriesValues<TX, TY, TZ> {
    int getXSize();

    int getYSize();

    ISciList<TZ> getZValues();

    TX getStartX();

    void setStartX(TX startX);

    TX getStepX();

    void setStepX(TX stepX);

    TY getStartY();

    void setStartY(TY startY);

    TY getStepY();

    void setStepY(TY stepY);

    void updateZAt(int xIndex, int yIndex, TZ value);

    void updateZValues(IValues<TZ> zValues);

    void updateZValues(List<TZ> zValues);

    void updateZValues(TZ[] zValues);

    /**
     * These three overloads, like the updateZValues ones, take the same values as IValues, List or
     * array.
     */
    void updateRangeZAt(int xIndex, int yIndex, IValues<TZ> zValues);

    void updateRangeZAt(int xIndex, int yIndex, List<TZ> zValues);

    void updateRangeZAt(int xIndex, int yIndex, TZ[] zValues);
}
