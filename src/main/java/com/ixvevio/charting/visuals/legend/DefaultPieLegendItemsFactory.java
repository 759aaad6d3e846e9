/*
 * Factory that wraps each inflated row in a DefaultPieLegendItem, for legends whose sources are
 * pie segments.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;

public class DefaultPieLegendItemsFactory  extends DefaultLegendItemFactoryBase
{
    public DefaultPieLegendItemsFactory() { }

    @Override
    protected LegendItemBase createLegendItem(View legendItemView)
    {
        return new DefaultPieLegendItem(legendItemView);
    }
}
