package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.data.model.IRange;

/**
 * Scrolls and zooms a range by pixel amounts through an axis's coordinate calculator. Each method
 * changes the given range in place.
 */
public interface IAxisInteractivityHelper {
    /**
     * pixels are screen pixels, turned into data units by the coordinate calculator.
     */
    void scroll(IRange range, float pixels);

    void scrollInMinDirection(IRange range, float pixels);

    void scrollInMaxDirection(IRange range, float pixels);

    void zoom(IRange range, float fromCoord, float toCoord);

    void zoomBy(IRange range, double minFraction, double maxFraction);

    /**
     * Holds range inside maximumRange in the way clipMode sets.
     */
    void clipRange(IRange range, IRange maximumRange, ClipMode clipMode);
}
