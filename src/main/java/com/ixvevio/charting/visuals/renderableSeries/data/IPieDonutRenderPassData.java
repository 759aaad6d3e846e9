package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.core.framework.IDisposable;

/**
 * What a pie or donut series draws in one pass: its segments' angles and styles.
 */
public interface IPieDonutRenderPassData extends IDisposable {
    /**
     * Guards the segments and their validity while they are rebuilt and read.
     */
    IReadWriteLock getLock();

    boolean isValid();

    /**
     * Unlike ISeriesRenderPassData, this update needs no calculators or viewport.
     */
    void onBeginDataUpdate();

    /**
     * Ends the update that onBeginDataUpdate began.
     */
    void onEndDataUpdate();

    void clear();
}
