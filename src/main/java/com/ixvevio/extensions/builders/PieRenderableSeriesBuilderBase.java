/*
 * Fluent builders for pie and donut series that fill in a series object created by the concrete
 * builder's constructor. Each with-call mutates that series at once and returns the concrete
 * builder through getThis. Build returns the same series instance. The pie and donut builders
 * differ only in which series class they create; every setter lives in the shared base.
 */
package com.ixvevio.extensions.builders;

import android.util.DisplayMetrics;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.visuals.renderableSeries.DonutRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieDonutRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.PieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;

import java.util.Collections;

/**
 * TBuilder names the subclass itself, so inherited setters return the concrete builder type.
 */
public abstract class PieRenderableSeriesBuilderBase<TRenderableSeries extends PieDonutRenderableSeriesBase, TBuilder extends PieRenderableSeriesBuilderBase<TRenderableSeries, TBuilder>> {
    protected final TRenderableSeries renderableSeries;
    protected final DisplayMetrics displayMetrics;

    PieRenderableSeriesBuilderBase(TRenderableSeries renderableSeries, DisplayMetrics displayMetrics) {
        this.renderableSeries = renderableSeries;
        this.displayMetrics = displayMetrics;
    }

    public TRenderableSeries build() {
        return renderableSeries;
    }

    public TBuilder withSeriesName(String seriesName) {
        renderableSeries.setSeriesName(seriesName);
        return getThis();
    }

    /**
     * Segments are appended to the series' own collection in the order given. Repeated calls
     * accumulate rather than replace, so calling it twice with two segments each leaves four
     * segments. An empty argument list adds nothing.
     */
    public TBuilder withSegments(PieSegment... pieSegments) {
        Collections.addAll(renderableSeries.getSegmentsCollection(), pieSegments);
        return getThis();
    }

    public TBuilder withHeight(float height) {
        renderableSeries.setHeight(height);
        return getThis();
    }

    public TBuilder withHeightSizingMode(SizingMode mode) {
        renderableSeries.setHeightSizingMode(mode);
        return getThis();
    }

    /**
     * Subclasses return this, which keeps every base setter chainable.
     */
    protected abstract TBuilder getThis();

    public static class DonutRenderableSeriesBuilder extends PieRenderableSeriesBuilderBase<DonutRenderableSeries, DonutRenderableSeriesBuilder> {
        DonutRenderableSeriesBuilder(DisplayMetrics displayMetrics) {
            super(new DonutRenderableSeries(), displayMetrics);
        }

        @Override
        protected DonutRenderableSeriesBuilder getThis() {
            return this;
        }
    }

    public static class PieRenderableSeriesBuilder extends PieRenderableSeriesBuilderBase<PieRenderableSeries, PieRenderableSeriesBuilder> {
        PieRenderableSeriesBuilder(DisplayMetrics displayMetrics) {
            super(new PieRenderableSeries(), displayMetrics);
        }

        @Override
        protected PieRenderableSeriesBuilder getThis() {
            return this;
        }
    }
}
