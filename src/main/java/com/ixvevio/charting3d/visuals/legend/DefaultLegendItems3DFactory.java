/*
 * Supplies DefaultLegendItem3D as the row type that the base legend item factory builds for each
 * item view.
 */
package com.ixvevio.charting3d.visuals.legend;

import android.view.View;

import com.ixvevio.charting.visuals.legend.DefaultLegendItemFactoryBase;
import com.ixvevio.charting.visuals.legend.LegendItemBase;

public class DefaultLegendItems3DFactory extends DefaultLegendItemFactoryBase {
    @Override
    protected LegendItemBase createLegendItem(View v) {
        return new DefaultLegendItem3D(v);
    }
}
