package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;

/**
 * Picks the pen of a candle: up when it closes above its open, down when below, and the third pen
 * when they are equal; palette colours get pens from the asset manager.
 */
public class CandlestickPenSelector {
    /**
     * Gives pens for palette colours that are not one of the three fixed pens.
     */
    public final IAssetManager2D assetManager;
    public final IPen2D upPen;
    public final IPen2D downPen;
    public final IPen2D equalPen;

    /**
     * All four are stored as given; nothing here checks for null.
     */
    public CandlestickPenSelector(IAssetManager2D assetManager, IPen2D upPen, IPen2D downPen, IPen2D equalPen) {
        this.assetManager = assetManager;
        this.upPen = upPen;
        this.downPen = downPen;
        this.equalPen = equalPen;
    }
}
