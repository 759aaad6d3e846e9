/*
 * Configures an existing RenderableSeriesCore in place. Each setter applies its value to the
 * wrapped series immediately and returns the concrete builder through getThis(), and build()
 * returns that same instance rather than a new one. So two calls to build() give the same object,
 * and setters called after build() still change it.
 */
package com.ixvevio.extensions.builders.base;

import android.util.DisplayMetrics;

import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesCore;

public abstract class RenderableSeriesCoreBuilder<TRenderableSeriesCore extends RenderableSeriesCore, TBuilder extends RenderableSeriesCoreBuilder<TRenderableSeriesCore, TBuilder>> {
    protected final TRenderableSeriesCore renderableSeries;

    /**
     * Kept for subclasses; nothing in this class reads it.
     */
    protected final DisplayMetrics displayMetrics;

    protected RenderableSeriesCoreBuilder(TRenderableSeriesCore renderableSeriesCore, DisplayMetrics displayMetrics) {
        this.renderableSeries = renderableSeriesCore;
        this.displayMetrics = displayMetrics;
    }

    protected abstract TBuilder getThis();

    public TRenderableSeriesCore build() {
        return renderableSeries;
    }

    public TBuilder withOpacity(float opacity) {
        renderableSeries.setOpacity(opacity);
        return getThis();
    }

    public TBuilder withIsVisible(boolean isVisible) {
        renderableSeries.setIsVisible(isVisible);
        return getThis();
    }
}
