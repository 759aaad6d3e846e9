package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;

/**
 * Strokes stacked columns with the series pen, or with pens of the palette's colours made by the
 * asset manager.
 */
public class StackedColumnLineDrawer {
    /**
     * Makes the pens for palette colours.
     */
    public final IAssetManager2D assetManager;
    /**
     * Used for columns that get no palette colour.
     */
    public final IPen2D pen;

    public StackedColumnLineDrawer(IAssetManager2D assetManager, IPen2D pen) {
        this.assetManager = assetManager;
        this.pen = pen;
    }
}
