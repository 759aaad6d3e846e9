/*
 * Fluent builders that configure a pie chart modifier and hand that same instance back from build.
 * The base class holds the modifier, and each setter writes straight to it, so values apply as
 * soon as they are called rather than at build time. Setters return the concrete builder through
 * getThis, which keeps chained calls typed to the subclass. The legend builder creates a
 * PieChartLegendModifier from either a context or a supplied legend. Because build returns the
 * live modifier rather than a copy, calls made on the builder after build still change the
 * returned object.
 */
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.modifiers.PieChartLegendModifier;
import com.ixvevio.charting.modifiers.PieChartModifierBase;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;

/**
 * The self-referencing TBuilder parameter lets inherited setters such as withIsEnabled return the
 * subclass type, so legend-specific setters can still be chained after them.
 */
public abstract class PieChartModifierBuilderBase<TModifier extends PieChartModifierBase, TBuilder extends PieChartModifierBuilderBase<TModifier, TBuilder>> {
    private final Context context;
    protected final TModifier modifier;

    PieChartModifierBuilderBase(Context context, TModifier modifier) {
        this.context = context;
        this.modifier = modifier;
    }

    public TBuilder withIsEnabled(boolean isEnabled) {
        modifier.setIsEnabled(isEnabled);
        return getThis();
    }

    public TModifier build() {
        return modifier;
    }

    /**
     * Each subclass returns this; base setters rely on it to stay chainable.
     */
    protected abstract TBuilder getThis();

    public static class PieChartLegendModifierBuilder extends PieChartModifierBuilderBase<PieChartLegendModifier, PieChartLegendModifierBuilder>{
        PieChartLegendModifierBuilder(Context context) {
            this(context, new PieChartLegendModifier(context));
        }
        public PieChartLegendModifierBuilder(Context context, IxveVioLegend legend) {
            this(context, new PieChartLegendModifier(legend));
        }

        /**
         * Both other constructors funnel through here, so the modifier is always created before
         * any setter can run.
         */
        PieChartLegendModifierBuilder(Context context, PieChartLegendModifier modifier) {
            super(context, modifier);
        }

        @Override
        protected PieChartLegendModifierBuilder getThis() {
            return this;
        }

        public PieChartLegendModifierBuilder withShowCheckBoxes(boolean showCheckBoxes) {
            modifier.setShowCheckboxes(showCheckBoxes);
            return this;
        }

        public PieChartLegendModifierBuilder withShowSeriesMarkers(boolean showSeriesMarkers) {
            modifier.setShowSeriesMarkers(showSeriesMarkers);
            return this;
        }

        public PieChartLegendModifierBuilder withSourceSeries(IPieRenderableSeries sourceSeries) {
            modifier.setSourceSeries(sourceSeries);
            return this;
        }

        public PieChartLegendModifierBuilder withOrientation(int orientation) {
            modifier.setOrientation(orientation);
            return this;
        }

        /**
         * Gravity and margin are passed through unchanged; the modifier decides how to interpret
         * them.
         */
        public PieChartLegendModifierBuilder withPosition(int gravity, int margin) {
            modifier.setLegendPosition(gravity, margin);
            return this;
        }

    }
}
