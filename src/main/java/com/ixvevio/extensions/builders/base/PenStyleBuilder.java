/*
 * Builds pen styles for stroking. A generic base holds the settings every pen shares
 * (anti-aliasing, thickness and dash pattern), and four nested subclasses each add one paint
 * source (a solid color, a texture brush, a linear gradient brush or a radial gradient brush) and
 * create the matching style in build(). Each subclass names itself as the second type argument and
 * returns this from getThis(), so inherited setters return the subclass type and chains can mix
 * base and subclass setters. A subclass's withPenStyle copies the shared values through the base
 * first, then its own paint source.
 */
package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.LinearGradientPenStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.RadialGradientPenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TexturePenStyle;

/**
 * TPenStyle fixes which style withPenStyle accepts, and TBuilder is the concrete subclass that
 * every setter returns.
 */
public abstract class PenStyleBuilder<TPenStyle extends PenStyle, TBuilder extends PenStyleBuilder<TPenStyle, TBuilder>> {

    protected boolean antiAliasing = true;
    protected float thickness = 1;
    /**
     * Starts as null through defaultStrokeDashArray; arrays set later are held by reference, not
     * copied.
     */
    protected float[] strokeDashArray = defaultStrokeDashArray;
    protected BrushStyle fillStyle = null;

    private final DisplayMetrics displayMetrics;

    protected PenStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    protected PenStyleBuilder(Context context) {
        this(context.getResources().getDisplayMetrics());
    }

    /**
     * Copies only the three shared values; the subclass overrides add their own paint source after
     * calling this.
     */
    public TBuilder withPenStyle(TPenStyle penStyle) {
        this.antiAliasing = penStyle.antiAliasing;
        this.thickness = penStyle.thickness;
        this.strokeDashArray = penStyle.strokeDashArray;

        return getThis();
    }

    public TBuilder withAntiAliasing(boolean antiAliasing)
    {
        this.antiAliasing = antiAliasing;
        return getThis();
    }

    /**
     * Scales the value by the given unit; for example 2 in COMPLEX_UNIT_DIP with a density of 1.5
     * stores 3. The default of 1 is never converted.
     */
    public TBuilder withThickness(float thickness, int unit) {
        this.thickness = TypedValue.applyDimension(unit, thickness, displayMetrics);
        return getThis();
    }

    /**
     * A thickness with no unit is read as density-independent pixels, while a text size with no
     * unit in FontStyleBuilder is read as sp.
     */
    public TBuilder withThickness(float thickness) {
        return withThickness(thickness, TypedValue.COMPLEX_UNIT_DIP);
    }

    public TBuilder withStrokeDashArray(float[] strokeDashArray) {
        this.strokeDashArray = strokeDashArray;
        return getThis();
    }

    /**
     * Each subclass returns itself here, which keeps the base setters' return type equal to the
     * subclass.
     */
    protected abstract TBuilder getThis();
    /**
     * Declared to return the base PenStyle type rather than TPenStyle, so callers need a cast to
     * reach members of the concrete style.
     */
    public abstract PenStyle build();

    /**
     * Because the field is static, it is set when the class initializes, before any instance
     * exists. The instance initializer above can therefore read it even though it is declared
     * later.
     */
    private static final float[] defaultStrokeDashArray = null;

    public static class SolidPenStyleBuilder extends PenStyleBuilder<SolidPenStyle, SolidPenStyleBuilder>
    {
        protected int color = Color.BLACK;

        public SolidPenStyleBuilder(Context context) {
            super(context);
        }

        public SolidPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            return new SolidPenStyle(color, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected SolidPenStyleBuilder getThis() {
            return this;
        }

        public SolidPenStyleBuilder withColor(int color) {
            this.color = color;
            return getThis();
        }

        @Override
        public SolidPenStyleBuilder withPenStyle(SolidPenStyle penStyle) {
            // super.withPenStyle returns SolidPenStyleBuilder through TBuilder, so withColor can
            // be chained without a cast.
            return super.withPenStyle(penStyle).withColor(penStyle.color);
        }
    }

    public static class TexturePenStyleBuilder extends PenStyleBuilder<TexturePenStyle, TexturePenStyleBuilder>
    {
        /**
         * Stays null until withTextureBrush or withPenStyle sets it, and build() passes it along
         * unchanged.
         */
        private TextureBrushStyle textureBrush;

        public TexturePenStyleBuilder(Context context) {
            super(context);
        }

        public TexturePenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            return new TexturePenStyle(textureBrush, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected TexturePenStyleBuilder getThis() {
            return this;
        }

        public TexturePenStyleBuilder withTextureBrush(TextureBrushStyle textureStyle) {
            this.textureBrush = textureStyle;
            return getThis();
        }

        @Override
        public TexturePenStyleBuilder withPenStyle(TexturePenStyle penStyle) {
            return super.withPenStyle(penStyle).withTextureBrush(penStyle.textureBrushStyle);
        }
    }

    public static class LinearGradientPenStyleBuilder extends PenStyleBuilder<LinearGradientPenStyle, LinearGradientPenStyleBuilder>
    {
        /**
         * Like the texture brush, stays null unless set, and build() passes it along unchanged.
         */
        private LinearGradientBrushStyle linearGradientBrush;

        public LinearGradientPenStyleBuilder(Context context) {
            super(context);
        }

        public LinearGradientPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            return new LinearGradientPenStyle(linearGradientBrush, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected LinearGradientPenStyleBuilder getThis() {
            return this;
        }

        public LinearGradientPenStyleBuilder withLinearGradientBrush(LinearGradientBrushStyle gradientStyle) {
            this.linearGradientBrush = gradientStyle;
            return getThis();
        }

        @Override
        public LinearGradientPenStyleBuilder withPenStyle(LinearGradientPenStyle penStyle) {
            return super.withPenStyle(penStyle).withLinearGradientBrush(penStyle.gradientStyle);
        }
    }

    public static class RadialGradientPenStyleBuilder extends PenStyleBuilder<RadialGradientPenStyle, RadialGradientPenStyleBuilder>
    {
        /**
         * Stays null unless set, and build() passes it along unchanged.
         */
        private RadialGradientBrushStyle radialGradientBrush;

        public RadialGradientPenStyleBuilder(Context context) {
            super(context);
        }

        public RadialGradientPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public PenStyle build() {
            return new RadialGradientPenStyle(radialGradientBrush, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        protected RadialGradientPenStyleBuilder getThis() {
            return this;
        }

        public RadialGradientPenStyleBuilder withRadialGradientBrush(RadialGradientBrushStyle gradientStyle) {
            this.radialGradientBrush = gradientStyle;
            return getThis();
        }

        @Override
        public RadialGradientPenStyleBuilder withPenStyle(RadialGradientPenStyle penStyle) {
            return super.withPenStyle(penStyle).withRadialGradientBrush(penStyle.gradientStyle);
        }
    }
}
