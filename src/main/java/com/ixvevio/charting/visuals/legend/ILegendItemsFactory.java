/*
 * Contract for building one legend row for a given parent view group.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.ViewGroup;

public interface ILegendItemsFactory
{
    public ILegendItem createLegendItem(ViewGroup parent);
}
