/*
 * Base for legend items: it keeps the row view given at construction and returns it from
 * getItemView.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;

public abstract class LegendItemBase implements ILegendItem
{
    private final View itemView;

    protected LegendItemBase(View legendItemView)
    {
        itemView = legendItemView;
    }

    @Override
    public final View getItemView()
    {
        return itemView;
    }
}
