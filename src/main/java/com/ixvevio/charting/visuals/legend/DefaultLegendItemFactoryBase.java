/*
 * Builds a legend row in two steps: it inflates the shared row layout, then a subclass wraps that
 * view in its own item type.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.R;

public abstract class DefaultLegendItemFactoryBase implements ILegendItemsFactory
{
    @Override
    public final ILegendItem createLegendItem(ViewGroup parent)
    {
        final View legendItemView = createLegendItemView(parent);
        return createLegendItem(legendItemView);
    }

    protected View createLegendItemView(ViewGroup parent)
    {
        // The layout is inflated with a null root, so it is not attached here; the legend adds the
        // view to itself later.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.legend_item, null);
    }

    protected abstract LegendItemBase createLegendItem(View legendItemView);
}
