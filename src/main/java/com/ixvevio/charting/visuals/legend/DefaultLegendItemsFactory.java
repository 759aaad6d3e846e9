/*
 * Factory that wraps each inflated row in a DefaultLegendItem, for legends whose sources are
 * SeriesInfo objects.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;

public class DefaultLegendItemsFactory extends DefaultLegendItemFactoryBase
{
    public DefaultLegendItemsFactory() { }

    @Override
    protected LegendItemBase createLegendItem(View legendItemView)
    {
        return new DefaultLegendItem(legendItemView);
    }
}
