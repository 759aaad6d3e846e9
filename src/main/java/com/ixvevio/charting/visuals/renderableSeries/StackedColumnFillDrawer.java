package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;

/**
 * Fills stacked columns with the series brush, or with brushes of the palette's colours made by the
 * asset manager.
 */
public class StackedColumnFillDrawer {
    /**
     * Makes the brushes for palette colours.
     */
    public final IAssetManager2D assetManager;
    /**
     * Used for columns that get no palette colour.
     */
    public final IBrush2D brush;

    public StackedColumnFillDrawer(IAssetManager2D assetManager, IBrush2D brush) {
        this.assetManager = assetManager;
        this.brush = brush;
    }
}
