package com.ixvevio.charting.visuals;

import android.content.Context;

import com.ixvevio.core.framework.IInvalidatableElement;

/**
 * A pie or donut chart surface: the host of pie series.
 */
public interface ISciPieChartSurface extends IInvalidatableElement {
    Context getContext();

    int getTheme();

    /**
     * Lays out the series again before the next draw.
     */
    void invalidateLayout();
}
