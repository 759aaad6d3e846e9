package com.ixvevio.charting.visuals.legend;

import android.view.View;

import com.ixvevio.charting.themes.IThemeable;

/**
 * One row of a legend: its view, bound to the item (series or segment) it shows.
 */
public interface ILegendItem extends IThemeable {
    View getItemView();

    /**
     * Binds the row to its source item and to the legend that owns it.
     */
    void bindSource(Object legendSource, IxveVioLegend parentLegend);
}
