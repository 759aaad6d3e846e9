package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.framework.ICleanable;

/**
 * The name and colour of a series and whether it was hit, for tooltips and legends.
 */
public abstract class SeriesInfoCore<T extends IRenderableSeriesCore> implements ICleanable {
    public final T renderableSeries;
    public String seriesName;
    public int seriesColor;
    public boolean isHit;

    protected SeriesInfoCore(T renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    public final boolean isVisible() {
        // This is read live from the series, not stored in the info.
        return renderableSeries.getIsVisible();
    }

    @Override
    public void clear() {
        // The series colour is kept; only the name and the hit flag reset.
        seriesName = null;
        isHit = false;
    }
}
