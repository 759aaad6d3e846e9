/*
 * Fluent builder that fills in a single pie segment, setting its value, title, title font, stroke
 * and fill directly on the segment as each call is made. Convenience overloads delegate step by
 * step to fuller ones. A stroke call with a color only, for example, goes on to use a thickness of
 * 2 and then antialiasing off, and ends in a solid pen built with the display metrics. Title
 * overloads similarly end in a FontStyle with its size marked as scaled pixels. Build returns the
 * same segment instance.
 */
package com.ixvevio.extensions.builders;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.extensions.builders.base.FontStyleBuilder;
import com.ixvevio.extensions.builders.base.PenStyleBuilder;

public abstract class PieSegmentsBuilderBase<TSegment extends IPieSegment, TBuilder extends PieSegmentsBuilderBase<TSegment, TBuilder>> {
    /**
     * Used when a stroke overload is called without an antialiasing flag.
     */
    public static final boolean DEFAULT_ANTIALIASING_MODE = false;
    /**
     * Used when a stroke overload is called with a color only. The value is handed to the pen
     * builder, which receives the display metrics.
     */
    public static final float DEFAULT_STROKE_THICKNESS = 2.f;

    protected final TSegment segment;
    protected final DisplayMetrics displayMetrics;

    PieSegmentsBuilderBase(TSegment segment, DisplayMetrics displayMetrics) {
        this.segment = segment;
        this.displayMetrics = displayMetrics;
    }

    public TSegment build() {
        return segment;
    }

    public TBuilder withValue(double value) {
        segment.setValue(value);
        return getThis();
    }

    public TBuilder withTitle(String title) {
        segment.setTitle(title);
        return getThis();
    }

    public TBuilder withTitleStyle(FontStyle titleStyle) {
        segment.setTitleStyle(titleStyle);
        return getThis();
    }

    /**
     * The text size is tagged COMPLEX_UNIT_SP, so a value of 14 is treated as 14 sp, not 14
     * pixels. The display metrics are passed along for that conversion.
     */
    public TBuilder withTitleStyle(Typeface typeface, float textSize, int color){
        return getThis().withTitleStyle(new FontStyleBuilder(displayMetrics)
                .withTypeface(typeface)
                .withTextSize(textSize, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(color)
                .build());
    }

    /**
     * Falls back to Typeface.DEFAULT and otherwise behaves like the three-argument overload.
     */
    public TBuilder withTitleStyle(float textSize, int color) {
        return getThis().withTitleStyle(Typeface.DEFAULT, textSize, color);
    }

    public TBuilder withStrokeStyle(int seriesColor) {
        return getThis().withStrokeStyle(seriesColor, DEFAULT_STROKE_THICKNESS);
    }

    public TBuilder withStrokeStyle(int seriesColor, float strokeThickness) {
        return getThis().withStrokeStyle(seriesColor, strokeThickness, DEFAULT_ANTIALIASING_MODE);
    }

    /**
     * Every color-based stroke overload ends here. It builds a new solid pen each time, replacing
     * any stroke set earlier.
     */
    public TBuilder withStrokeStyle(int seriesColor, float strokeThickness, boolean antiAliasing) {
        segment.setStrokeStyle(new PenStyleBuilder.SolidPenStyleBuilder(displayMetrics)
                .withThickness(strokeThickness)
                .withColor(seriesColor)
                .withAntiAliasing(antiAliasing)
                .build());
        return getThis();
    }

    public TBuilder withStrokeStyle(PenStyle strokeStyle) {
        segment.setStrokeStyle(strokeStyle);
        return getThis();
    }

    /**
     * Replaces any previous fill, including a gradient, so whichever fill call comes last wins.
     */
    public TBuilder withFillColor(int fillColor) {
        segment.setFillStyle(new SolidBrushStyle(fillColor));
        return getThis();
    }

    public TBuilder withRadialGradientColors(int centerColor, int edgeColor) {
        // The four 0.5 arguments are fixed for every segment; only the two colors vary per call.
        segment.setFillStyle(new RadialGradientBrushStyle(0.5f, 0.5f, 0.5f, 0.5f, centerColor, edgeColor));
        return getThis();
    }

    protected abstract TBuilder getThis();

    public static class PieSegmentsBuilder extends PieSegmentsBuilderBase<PieSegment, PieSegmentsBuilder> {
        public PieSegmentsBuilder(DisplayMetrics displayMetrics) {
            super(new PieSegment(), displayMetrics);
        }

        @Override
        protected PieSegmentsBuilder getThis() {
            return this;
        }
    }
}
