package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

/**
 * Draws an axis's grid lines and bands across the series area.
 */
public interface IAxisGridLinesRenderer extends IAxisRendererCore {
    /**
     * Takes the width and height of the area the grid lines cross.
     */
    void onLayout(IAssetManager2D assetManager, int width, int height);

    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers layers);
}
