/*
 * Legend adapter typed to 3D renderable series. The no-argument constructor defaults to rows built
 * by DefaultLegendItems3DFactory, and a custom factory can be passed instead.
 */
package com.ixvevio.charting3d.visuals.legend;

import com.ixvevio.charting.visuals.legend.ILegendItemsFactory;
import com.ixvevio.charting.visuals.legend.LegendItemsAdapter;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;

public class LegendItemsAdapter3D extends LegendItemsAdapter<IRenderableSeries3D> {
    public LegendItemsAdapter3D() {
        this(new DefaultLegendItems3DFactory());
    }

    public LegendItemsAdapter3D(ILegendItemsFactory itemsFactory) {
        super(itemsFactory);
    }
}
