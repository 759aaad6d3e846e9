/*
 * Configures 3D chart axes through chained calls that write each value straight into the axis
 * object held by the AxisCoreBuilder base and then return getThis(), so a chain keeps the concrete
 * builder type. Nested builders for date, numeric and logarithmic axes each create their own axis,
 * take display metrics from a Context's resources, and set a minimal zoom constraint during
 * construction. The date and numeric builders turn plain min and max values into DateRange or
 * DoubleRange objects before passing them to the inherited range setters.
 */
package com.ixvevio.extensions3d.builders;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.visuals.axes.ScientificNotation;
import com.ixvevio.charting3d.visuals.axes.AxisBase3D;
import com.ixvevio.charting3d.visuals.axes.AxisSideClipping;
import com.ixvevio.charting3d.visuals.axes.DateAxis3D;
import com.ixvevio.charting3d.visuals.axes.LogarithmicNumericAxis3D;
import com.ixvevio.charting3d.visuals.axes.NumericAxis3D;
import com.ixvevio.charting3d.visuals.axes.TextAlignment3D;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.extensions.builders.base.AxisCoreBuilder;

import java.util.Date;

/**
 * TBuilder is the concrete builder's own type, and each concrete subclass returns this from
 * getThis(), so the shared setters below hand back the subclass type without casts at the call
 * site.
 */
@SuppressWarnings("unchecked")
public abstract class Axis3DBuilder<TAxis extends AxisBase3D<?>, TBuilder extends Axis3DBuilder<TAxis, TBuilder>> extends AxisCoreBuilder<TAxis, TBuilder> {
    /**
     * Protected so only subclasses create one; the setters below work on the inherited axis and
     * displayMetrics fields rather than on fields declared here.
     */
    protected Axis3DBuilder(final TAxis axis, final DisplayMetrics displayMetrics) {
        super(axis, displayMetrics);
    }

    public TBuilder withTickLabelAlignment(final TextAlignment3D tickLabelAlignment) {
        axis.setTickLabelAlignment(tickLabelAlignment);
        return  getThis();
    }

    public TBuilder withPositiveSideClipping(final AxisSideClipping positiveSideClipping) {
        axis.setPositiveSideClipping(positiveSideClipping);
        return  getThis();
    }

    public TBuilder withNegativeSideClipping(final AxisSideClipping negativeSideClipping) {
        axis.setNegativeSideClipping(negativeSideClipping);
        return  getThis();
    }

    public TBuilder withAxisTitleOffset(final float axisTitleOffset) {
        axis.setAxisTitleOffset(axisTitleOffset);
        return  getThis();
    }

    public TBuilder withTickLabelOffset(final float tickLabelOffset) {
        axis.setTickLabelOffset(tickLabelOffset);
        return  getThis();
    }

    public TBuilder withPlaneBoderThickness(final float planeBoderThickness) {
        axis.setPlaneBorderThickness(planeBoderThickness);
        return  getThis();
    }

    public TBuilder withPlaneBorderColor(final int planeBorderColor) {
        axis.setPlaneBorderColor(planeBorderColor);
        return  getThis();
    }

    public TBuilder withMajorTickLineLength(final float majorTickLineLength) {
        axis.setMajorTickLineLength(majorTickLineLength);
        return  getThis();
    }

    public TBuilder withMinorTickLineLength(final float minorTickLineLength) {
        axis.setMinorTickLineLength(minorTickLineLength);
        return  getThis();
    }

    // text properties
    public TBuilder withTextFont(final String font) {
        axis.setTextFont(font);
        return getThis();
    }

    /**
     * Treats the number as scaled pixels, so the stored size follows the user's font scale as well
     * as screen density.
     */
    public TBuilder withTextSize(final float textSize) {
        return withTextSize(textSize, TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Converts to raw pixels with the builder's display metrics before storing, so the axis never
     * sees the unit; for example 12 with COMPLEX_UNIT_DIP on a screen of density 2.0 stores 24.
     */
    public TBuilder withTextSize(final float textSize, final int unit) {
        axis.setTextSize(TypedValue.applyDimension(unit, textSize, displayMetrics));
        return getThis();
    }

    public TBuilder withTextColor(final int textColor) {
        axis.setTextColor(textColor);
        return getThis();
    }

    public static class DateAxis3DBuilder extends Axis3DBuilder<DateAxis3D, DateAxis3DBuilder> {
        /**
         * Package-private, so instances come from code in this package, which must supply a
         * Context for the display metrics.
         */
        DateAxis3DBuilder(final Context context) {
            super(new DateAxis3D(), context.getResources().getDisplayMetrics());

            // Sets a minimal zoom constraint of one second, built by DateIntervalUtil, in the
            // constructor so it is in place before any chained call runs.
            this.axis.setMinimalZoomConstrain(DateIntervalUtil.fromSeconds(1d));
        }

        @Override
        protected DateAxis3DBuilder getThis() {
            return this;
        }

        /**
         * Wraps the two dates in a DateRange for the inherited range setter and returns what that
         * setter returns.
         */
        public DateAxis3DBuilder withVisibleRange(final Date min, final Date max) {
            return super.withVisibleRange(new DateRange(min, max));
        }

        public DateAxis3DBuilder withVisibleRangeLimit(final Date min, final Date max) {
            return super.withVisibleRangeLimit(new DateRange(min, max));
        }

        public DateAxis3DBuilder withSubDayTextFormatting(final String subDayTextFormatting) {
            this.axis.setSubDayTextFormatting(subDayTextFormatting);

            return this;
        }
    }

    public static abstract class NumericAxis3DBuilderBase<TAxis extends NumericAxis3D, TBuilder extends NumericAxis3DBuilderBase<TAxis, TBuilder>> extends Axis3DBuilder<TAxis, TBuilder> {
        protected NumericAxis3DBuilderBase(final TAxis axis, final DisplayMetrics displayMetrics) {
            super(axis, displayMetrics);

            // Numeric and logarithmic axes both get a minimal zoom constraint of 0.01, set on the
            // axis argument before the subclass constructor continues.
            axis.setMinimalZoomConstrain(0.01d);
        }

        /**
         * Boxes the doubles in a DoubleRange for the inherited setter; min and max go in that
         * order with no check here.
         */
        public TBuilder withVisibleRange(final double min, final double max) {
            return super.withVisibleRange(new DoubleRange(min, max));
        }

        public TBuilder withVisibleRangeLimit(final double min, final double max) {
            return super.withVisibleRangeLimit(new DoubleRange(min, max));
        }

        public TBuilder withScientificNotation(final ScientificNotation scientificNotation) {
            axis.setScientificNotation(scientificNotation);

            return getThis();
        }
    }

    public static class NumericAxis3DBuilder extends NumericAxis3DBuilderBase<NumericAxis3D, NumericAxis3DBuilder> {
        NumericAxis3DBuilder(final Context context) {
            super(new NumericAxis3D(), context.getResources().getDisplayMetrics());
        }

        @Override
        protected NumericAxis3DBuilder getThis() {
            return this;
        }
    }

    public static class LogarithmicNumericAxis3DBuilder extends NumericAxis3DBuilderBase<LogarithmicNumericAxis3D, LogarithmicNumericAxis3DBuilder> {
        LogarithmicNumericAxis3DBuilder(final Context context) {
            super(new LogarithmicNumericAxis3D(), context.getResources().getDisplayMetrics());
        }

        @Override
        protected LogarithmicNumericAxis3DBuilder getThis() {
            return this;
        }

        /**
         * Stores the base on the logarithmic axis as given; this builder does not validate it.
         */
        public LogarithmicNumericAxis3DBuilder withLogarithmicBase(final double logBase) {
            this.axis.setLogarithmicBase(logBase);

            return getThis();
        }
    }
}
